/*
 * Dagger members injector that fills in a NewFriendListPresenter after construction. injectMembers
 * rejects a null presenter with NullPointerException, then injects the Application, runs method
 * injection, sets the base repository and finally the repository field, each from its own
 * provider.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendListPresenter_MembersInjector implements MembersInjector<NewFriendListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<UserInfoRepository> friendRepositoryProvider;

  public NewFriendListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> friendRepositoryProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails at
    // injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert friendRepositoryProvider != null;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static MembersInjector<NewFriendListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> friendRepositoryProvider) {
    return new NewFriendListPresenter_MembersInjector(
        applicationProvider, baseRepositoryProvider, friendRepositoryProvider);
  }

  @Override
  public void injectMembers(NewFriendListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three shared steps run before the presenter's own repository field is set.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseRepository(instance, baseRepositoryProvider);
    instance.repository = friendRepositoryProvider.get();
  }

  /**
   * Sets only the repository field and skips the Application, method and base repository steps; it
   * takes a value from the provider on each call.
   */
  public static void injectRepository(
      NewFriendListPresenter instance, Provider<UserInfoRepository> friendRepositoryProvider) {
    instance.repository = friendRepositoryProvider.get();
  }
}
