/*
 * Wraps the module as a factory. Each get() asks the module for its view and throws
 * NullPointerException if the module returns null.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view, rejecting null when asked.
 */
public final class HomeCircleListPresenterModule_ProvideHomeCircleListContractViewFactory
    implements Factory<HomeCircleListContract.View> {
  private final HomeCircleListPresenterModule module;

  public HomeCircleListPresenterModule_ProvideHomeCircleListContractViewFactory(HomeCircleListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeCircleListContract.View get() {
    // A module built with a null view is accepted at construction, and the failure only shows up
    // here, at the first get().
    return Preconditions.checkNotNull(module.provideHomeCircleListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeCircleListContract.View> create(HomeCircleListPresenterModule module) {
    return new HomeCircleListPresenterModule_ProvideHomeCircleListContractViewFactory(module);
  }
}
