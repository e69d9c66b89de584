/*
 * Fills a constructed `UserVideoListPresenter`'s dependencies in a fixed order. First comes the
 * `Application` context, then the shared presenter setup, then the base dynamic repository, and
 * last the presenter's own `userInfoRepository` and `accountRemoteSource` fields. The presenter
 * factory calls it right after construction, and the static helpers set single fields without the
 * null check.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVideoListPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AccountRemoteSource> accountRemoteSourceProvider;

  @Override
  public void injectMembers(Object instance) {
    // A non-presenter argument fails the cast with `ClassCastException`.
    injectPresenter((UserVideoListPresenter) instance);
  }

  /**
   * Each provider is kept and asked again on every injection, so dependencies are resolved at
   * injection time, not here.
   */
  public UserVideoListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert accountRemoteSourceProvider != null;
    this.accountRemoteSourceProvider = accountRemoteSourceProvider;
  }

  public static MembersInjector<UserVideoListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider) {
    return new UserVideoListPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider,
        accountRemoteSourceProvider);
  }

  public void injectPresenter(UserVideoListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context and setup steps run before the repositories are set, keeping the base
    // presenter's order ahead of the subclass fields.
    PresenterInjector.injectContext(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // Each injection pulls fresh values, so a re-injected presenter may get new repository
    // instances.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.accountRemoteSource = accountRemoteSourceProvider.get();
  }

  /**
   * Sets only this field, with no null check on the presenter and none of the base injection
   * steps.
   */
  public static void injectUserInfoRepository(
      UserVideoListPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Same as the helper above, for the account source field alone.
   */
  public static void injectAccountRemoteSource(
      UserVideoListPresenter instance, Provider<AccountRemoteSource> accountRemoteSourceProvider) {
    instance.accountRemoteSource = accountRemoteSourceProvider.get();
  }
}
