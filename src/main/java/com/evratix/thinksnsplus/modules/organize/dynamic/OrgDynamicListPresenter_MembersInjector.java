/*
 * Fills the dependencies of an OrgDynamicListPresenter that are set after construction.
 * injectMembers gives it the Application, then runs presenter-level injection, then supplies the
 * BaseDynamicRepository, each through helpers in PresenterInjector and BaseInjector.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgDynamicListPresenter_MembersInjector implements MembersInjector<OrgDynamicListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public OrgDynamicListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrgDynamicListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new OrgDynamicListPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OrgDynamicListPresenter instance) {
    // A null instance is refused with NullPointerException before any helper is called, so nothing
    // is left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is supplied before the other two steps.
    // ChangePasswordPresenter_MembersInjector uses the same order.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
  }
}
