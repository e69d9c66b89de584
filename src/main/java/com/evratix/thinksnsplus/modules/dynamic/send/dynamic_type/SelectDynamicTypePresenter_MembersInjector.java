/*
 * Fills a built presenter's inherited fields in a fixed order: the application, then a setup call,
 * then the repository. Because injectSetup runs after the application is set but before the
 * repository, whatever it does can use the application but not the repository. Both providers are
 * held for the injector's lifetime and called once per injectMembers.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDynamicTypePresenter_MembersInjector implements MembersInjector<SelectDynamicTypePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public SelectDynamicTypePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelectDynamicTypePresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {  
    return new SelectDynamicTypePresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SelectDynamicTypePresenter instance) {  
    // A null instance throws before any field is touched, so a presenter is never left partly
    // injected by this path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectRepository(instance, repositoryProvider);
  }
}
