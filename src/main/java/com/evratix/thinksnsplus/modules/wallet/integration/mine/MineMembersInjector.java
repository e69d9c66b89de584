/*
 * Fills a MineIntegrationPresenter's dependencies from five providers: the application, a base
 * repository, a user info repository, an integration repository and an advert repository. The
 * constructor only stores the providers. injectMembers pulls from every one of them each time it
 * runs, always in the same order.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.common.mvp.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMembersInjector implements MembersInjector<MineIntegrationPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<UserInfoRepository> walletRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<AdvertRepository> accountDataSourceProvider;

  public MineMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<UserInfoRepository> walletRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<AdvertRepository> accountDataSourceProvider) {  
    // These checks run only with assertions enabled. Otherwise a null provider is kept, and the
    // failure appears at the first injectMembers call.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert walletRepositoryProvider != null;
    this.walletRepositoryProvider = walletRepositoryProvider;
    assert integrationRepositoryProvider != null;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    assert accountDataSourceProvider != null;
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  public static MembersInjector<MineIntegrationPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<UserInfoRepository> walletRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<AdvertRepository> accountDataSourceProvider) {
    return new MineMembersInjector(applicationProvider, repositoryProvider, walletRepositoryProvider, integrationRepositoryProvider, accountDataSourceProvider);
  }

  @Override
  public void injectMembers(MineIntegrationPresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before any provider is called, so no provider side effects
      // happen for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is injected before initPresenter runs, and the base repository and the three
    // fields only after it. So initPresenter sees the application but none of the repositories.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.initPresenter(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    // These three fields are assigned directly, so they must stay visible from this package. Each
    // get runs once per injection; if a provider creates new objects, every presenter gets its
    // own.
    instance.mUserInfoRepository = walletRepositoryProvider.get();
    instance.mBnRepository = integrationRepositoryProvider.get();
    instance.mAdvertRepository = accountDataSourceProvider.get();
  }

}
