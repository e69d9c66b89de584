/*
 * Fills in the base members of a HomeCircleListPresenter after it has been constructed. It sets
 * the application, runs the presenter's setup step, and then sets the dynamic repository, taking
 * each value from its provider at injection time. A null presenter is rejected with
 * NullPointerException before anything is touched.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter's base members: the application, then the dynamic repository.
 */
public final class HomeCircleListPresenter_MembersInjector implements MembersInjector<HomeCircleListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  public HomeCircleListPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> repository) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<HomeCircleListPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> repository) {
    return new HomeCircleListPresenter_MembersInjector(application, repository);
  }

  @Override
  public void injectMembers(HomeCircleListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Setup runs after the application has been injected and before the dynamic repository is set,
    // so the order of these three calls matters.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, repository);
  }
}
