/*
 * Fills a FriendRequestPresenter's injected fields after construction. injectMembers first runs
 * the shared presenter setup from PresenterInjector and BaseInjector, using the Application and
 * BaseDynamicRepository providers. It then sets the presenter's own repository from
 * repositoryProvider. injectRepository sets only that last field. Each provider's get is called at
 * injection time, not when this injector is built.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendRequestPresenter_MembersInjector implements MembersInjector<FriendRequestPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<UserInfoRepository> repositoryProvider;

  public FriendRequestPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FriendRequestPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> repositoryProvider) {
    return new FriendRequestPresenter_MembersInjector(
        applicationProvider, baseRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FriendRequestPresenter instance) {
    // A null instance fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers run before the subclass field is set. repository is the field that every
    // request method in the presenter reads.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectBaseRepository(instance, baseRepositoryProvider);
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the base setup and the explicit null check, so a null
   * instance throws when the field is assigned.
   */
  public static void injectRepository(FriendRequestPresenter instance, Provider<UserInfoRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
