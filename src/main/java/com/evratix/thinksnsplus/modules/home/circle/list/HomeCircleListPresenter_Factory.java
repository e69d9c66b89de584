/*
 * Creates a new HomeCircleListPresenter on every get(). It pulls the view, the circle repository
 * and the user info repository from their providers and passes them to the constructor. It then
 * gives the new object to the members injector before returning it. Nothing is cached, so two
 * calls give two separate presenters.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter on each get(): the view and repositories through the constructor, the base
 * members after.
 */
public final class HomeCircleListPresenter_Factory implements Factory<HomeCircleListPresenter> {
  private final MembersInjector<HomeCircleListPresenter> membersInjector;

  private final Provider<HomeCircleListContract.View> viewProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public HomeCircleListPresenter_Factory(MembersInjector<HomeCircleListPresenter> membersInjector,
      Provider<HomeCircleListContract.View> viewProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // These checks only run when the JVM has assertions enabled; without them a null provider is
    // not noticed until get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public HomeCircleListPresenter get() {
    // The constructor runs first and member injection after it, so the base members are not yet
    // set while the constructor body executes.
    return MembersInjectors.injectMembers(membersInjector, new HomeCircleListPresenter(viewProvider.get(),
        circleRepositoryProvider.get(), userInfoRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor; it exists so callers can build the factory without naming
   * the class.
   */
  public static Factory<HomeCircleListPresenter> create(MembersInjector<HomeCircleListPresenter> membersInjector,
      Provider<HomeCircleListContract.View> viewProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new HomeCircleListPresenter_Factory(membersInjector, viewProvider, circleRepositoryProvider,
        userInfoRepositoryProvider);
  }
}
