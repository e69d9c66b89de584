/*
 * Fills an IntegrationDetailPresenter's dependencies from three providers: the application, a base
 * repository and an integration repository. The constructor only stores the providers, and
 * injectMembers calls each of them every time it runs, always in the same order.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.common.mvp.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMembersInjector implements MembersInjector<IntegrationDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<IntegrationRepository> modelProvider;

  public DetailMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<IntegrationRepository> modelProvider) {  
    // These asserts fire only when assertions are enabled. Otherwise a null provider is stored and
    // the failure shows up later, when injectMembers uses it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<IntegrationDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<IntegrationRepository> modelProvider) {
    return new DetailMembersInjector(applicationProvider, repositoryProvider, modelProvider);
  }

  @Override
  public void injectMembers(IntegrationDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before initPresenter runs and both repositories only after it, so
    // initPresenter sees the application but neither repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.initPresenter(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    // The field is assigned directly, so it has to stay visible from this package.
    instance.integrationRepository = modelProvider.get();
  }

}
