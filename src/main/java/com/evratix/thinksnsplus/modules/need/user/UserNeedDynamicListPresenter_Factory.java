/*
 * Builds a presenter on each get. It takes one value from each of the five providers, passes them
 * to the constructor in that order, and runs the members injector on the new instance before
 * returning it. Nothing is cached, so every get, and therefore every fragment injection, yields a
 * separate presenter. The constructor only stores providers, and no value is fetched until get
 * runs.
 */
package com.evratix.thinksnsplus.modules.need.user;

import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserNeedDynamicListPresenter_Factory
    implements Factory<UserNeedDynamicListPresenter> {
  private final MembersInjector<UserNeedDynamicListPresenter>
      membersInjector;

  private final Provider<UserNeedDynamicListContract.View> viewProvider;

  private final Provider<AdvertRepository> advertLocalRepositoryProvider;

  private final Provider<DynamicDataSource> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<ReportRepositoryProvider> reportRepositoryProvider;

  public UserNeedDynamicListPresenter_Factory(
      MembersInjector<UserNeedDynamicListPresenter>
          membersInjector,
      Provider<UserNeedDynamicListContract.View> viewProvider,
      Provider<AdvertRepository> advertLocalRepositoryProvider,
      Provider<DynamicDataSource> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<ReportRepositoryProvider> reportRepositoryProvider) {
    // These null checks are asserts that run only when assertions are enabled; otherwise a null
    // provider shows up as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert advertLocalRepositoryProvider != null;
    this.advertLocalRepositoryProvider = advertLocalRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public UserNeedDynamicListPresenter get() {
    // Constructor injection runs first and member injection second, so the members set by the
    // injector are not yet present while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserNeedDynamicListPresenter(
            viewProvider.get(),
            advertLocalRepositoryProvider.get(),
            dynamicRepositoryProvider.get(),
            circleRepositoryProvider.get(),
            reportRepositoryProvider.get()));
  }

  /**
   * Only forwards to the constructor. DaggerUserNeedDynamicListComponent calls it with the
   * arguments in this order.
   */
  public static Factory<UserNeedDynamicListPresenter> create(
      MembersInjector<UserNeedDynamicListPresenter>
          membersInjector,
      Provider<UserNeedDynamicListContract.View> viewProvider,
      Provider<AdvertRepository> advertLocalRepositoryProvider,
      Provider<DynamicDataSource> dynamicRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<ReportRepositoryProvider> reportRepositoryProvider) {
    return new UserNeedDynamicListPresenter_Factory(
        membersInjector,
        viewProvider,
        advertLocalRepositoryProvider,
        dynamicRepositoryProvider,
        circleRepositoryProvider,
        reportRepositoryProvider);
  }
}
