/*
 * Fills a DynamicRewardPresenter's injected members after construction. It sets the application
 * via PresenterInjector, runs PresenterInjector.injectMethods, sets the repository via
 * BaseInjector, and finally assigns localSource directly from its provider.
 * DynamicRewardPresenter_Factory runs this on every presenter it builds, and injectLocalSource
 * sets only that last field.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicRewardPresenter_MembersInjector
    implements MembersInjector<DynamicRewardPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<DynamicDataSource> localSourceProvider;

  public DynamicRewardPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<DynamicDataSource> localSourceProvider) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
  }

  public static MembersInjector<DynamicRewardPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<DynamicDataSource> localSourceProvider) {
    return new DynamicRewardPresenter_MembersInjector(application, repository, localSourceProvider);
  }

  @Override
  public void injectMembers(DynamicRewardPresenter instance) {
    // A null presenter is rejected with an explicit message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four steps always run in this order, so the application is in place before method
    // injection and the repository.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectRepository(instance, repository);
    // Direct assignment works because localSource is package-private and this class is in the same
    // package.
    instance.localSource = localSourceProvider.get();
  }

  /**
   * Sets only localSource, skipping the application, method and repository steps.
   */
  public static void injectLocalSource(
      DynamicRewardPresenter instance, Provider<DynamicDataSource> localSourceProvider) {
    instance.localSource = localSourceProvider.get();
  }
}
