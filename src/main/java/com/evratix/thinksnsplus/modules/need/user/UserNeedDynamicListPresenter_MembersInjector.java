/*
 * Completes a presenter after it is constructed. injectMembers passes the Application provider,
 * then runs the presenter's injected methods, then passes the BaseDynamicRepository provider, each
 * through helper classes in other packages. Instances hold only providers and fetch nothing
 * themselves.
 */
package com.evratix.thinksnsplus.modules.need.user;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNeedDynamicListPresenter_MembersInjector
    implements MembersInjector<UserNeedDynamicListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  public UserNeedDynamicListPresenter_MembersInjector(
      Provider<Application> application, Provider<BaseDynamicRepository> repository) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<UserNeedDynamicListPresenter> create(
      Provider<Application> application, Provider<BaseDynamicRepository> repository) {
    return new UserNeedDynamicListPresenter_MembersInjector(application, repository);
  }

  @Override
  public void injectMembers(UserNeedDynamicListPresenter instance) {
    // A null presenter is rejected before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is kept as written. The injected methods run after the Application step and before the
    // repository step, so they cannot rely on the repository from this injector.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, repository);
  }
}
