/*
 * Builds OrgDynamicListPresenter instances for Dagger. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get() asks every provider for a value, constructs the
 * presenter with those values, then runs the members injector on the new instance before returning
 * it. Nothing is cached, so each get() yields a new presenter. create is a static shortcut for the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import com.evratix.thinksnsplus.data.source.a.AdvertRepository;
import com.evratix.thinksnsplus.data.source.a.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrgDynamicListPresenter_Factory implements Factory<OrgDynamicListPresenter> {
  /**
   * Runs after construction, so any fields it fills are still unset while the
   * OrgDynamicListPresenter constructor runs.
   */
  private final MembersInjector<OrgDynamicListPresenter> membersInjector;

  private final Provider<DynamicContract.View> viewProvider;

  private final Provider<AdvertRepository> sourceProvider;

  private final Provider<DynamicDataSource> dataProvider;

  private final Provider<BaseCircleRepository> userRepositoryProvider;

  private final Provider<ReportRepositoryProvider> repositoryProvider;

  public OrgDynamicListPresenter_Factory(
      MembersInjector<OrgDynamicListPresenter> membersInjector,
      Provider<DynamicContract.View> viewProvider,
      Provider<AdvertRepository> sourceProvider,
      Provider<DynamicDataSource> dataProvider,
      Provider<BaseCircleRepository> userRepositoryProvider,
      Provider<ReportRepositoryProvider> repositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrgDynamicListPresenter get() {
    // Providers are read in constructor order: view, advert repository, dynamic data source,
    // circle repository, report repository. MembersInjectors.injectMembers hands back the same
    // instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrgDynamicListPresenter(
            viewProvider.get(),
            sourceProvider.get(),
            dataProvider.get(),
            userRepositoryProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<OrgDynamicListPresenter> create(
      MembersInjector<OrgDynamicListPresenter> membersInjector,
      Provider<DynamicContract.View> viewProvider,
      Provider<AdvertRepository> sourceProvider,
      Provider<DynamicDataSource> dataProvider,
      Provider<BaseCircleRepository> userRepositoryProvider,
      Provider<ReportRepositoryProvider> repositoryProvider) {
    return new OrgDynamicListPresenter_Factory(
        membersInjector, viewProvider, sourceProvider, dataProvider, userRepositoryProvider, repositoryProvider);
  }
}
