/*
 * Hands the circle list view given at construction to the dependency graph, so that the circle
 * list presenter's constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the circle list view into the graph.
 */
@Module
public class HomeCircleListPresenterModule {
  private final HomeCircleListContract.View view;

  public HomeCircleListPresenterModule(HomeCircleListContract.View view) {
    this.view = view;
  }

  @Provides
  public HomeCircleListContract.View provideHomeCircleListContractView() {
    return view;
  }
}
