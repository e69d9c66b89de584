/*
 * Completes a KownledgeListPresenter after construction. It keeps four providers, one each for the
 * Application, a BaseDynamicRepository, a KownledgeRepository and a DynamicListDataSource.
 * injectMembers delegates to injectPresenter, which rejects null and then, in a fixed order,
 * supplies the Application, runs PresenterInjector on the presenter's fields, injects the
 * repository, and writes kownledgeRepository and then listDataSource directly.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeListPresenterMembersInjector
    implements MembersInjector<KownledgeListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<KownledgeRepository> dataSourceProvider;

  private final Provider<DynamicListDataSource> listDataSourceProvider;

  @Override
  public void injectMembers(KownledgeListPresenter arg0) {
    injectPresenter(arg0);
  }

  public KownledgeListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider,
      Provider<DynamicListDataSource> listDataSourceProvider) {
    // Each assert checks only when Java assertions are enabled; with them off, a null provider
    // fails later, when get() is called during injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert listDataSourceProvider != null;
    this.listDataSourceProvider = listDataSourceProvider;
  }

  public static MembersInjector<KownledgeListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider,
      Provider<DynamicListDataSource> listDataSourceProvider) {
    return new KownledgeListPresenterMembersInjector(
        applicationProvider, repositoryProvider, dataSourceProvider, listDataSourceProvider);
  }

  public void injectPresenter(KownledgeListPresenter instance) {
    // A null presenter is rejected before any provider runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenterFields(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    // These two fields are written directly, so they must remain accessible from this package. If
    // kownledgeRepository's provider throws, listDataSource is never set.
    instance.kownledgeRepository = dataSourceProvider.get();
    instance.listDataSource = listDataSourceProvider.get();
  }
}
