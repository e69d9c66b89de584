/*
 * Fills a TownsManListPresenter after construction. injectMembers first gives it the Application
 * and runs PresenterInjector's method injection. It then sets the BaseDynamicRepository through
 * BaseInjector, and last sets the presenter's own friendRepository and userInfoCache fields. Each
 * call takes one value from each provider, so whether presenters share these objects depends on
 * those providers. The two static helpers each set one field.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.base.BaseInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TownsManListPresenterMembersInjector implements MembersInjector<TownsManListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  /**
   * Feeds the presenter's friendRepository field, which is typed UserInfoRepository.
   */
  private final Provider<UserInfoRepository> friendRepositoryProvider;

  private final Provider<AccountRemoteSource> userInfoCacheProvider;

  public TownsManListPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UserInfoRepository> friendRepositoryProvider,
      Provider<AccountRemoteSource> userInfoCacheProvider) {
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert friendRepositoryProvider != null;
    this.friendRepositoryProvider = friendRepositoryProvider;
    assert userInfoCacheProvider != null;
    this.userInfoCacheProvider = userInfoCacheProvider;
  }

  public static MembersInjector<TownsManListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UserInfoRepository> friendRepositoryProvider,
      Provider<AccountRemoteSource> userInfoCacheProvider) {
    return new TownsManListPresenterMembersInjector(
        application, baseDynamicRepository, friendRepositoryProvider, userInfoCacheProvider);
  }

  @Override
  public void injectMembers(TownsManListPresenter instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before the two subclass fields below are set.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    instance.friendRepository = friendRepositoryProvider.get();
    instance.userInfoCache = userInfoCacheProvider.get();
  }

  /**
   * Sets only friendRepository. Unlike injectMembers it does not check instance first, so a null
   * instance throws on the field write.
   */
  public static void injectFriendRepository(TownsManListPresenter instance,
      Provider<UserInfoRepository> friendRepositoryProvider) {
    instance.friendRepository = friendRepositoryProvider.get();
  }

  public static void injectUserInfoCache(TownsManListPresenter instance,
      Provider<AccountRemoteSource> userInfoCacheProvider) {
    instance.userInfoCache = userInfoCacheProvider.get();
  }
}
