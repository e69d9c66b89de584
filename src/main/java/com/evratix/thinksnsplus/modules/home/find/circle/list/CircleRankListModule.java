/*
 * Holds the rank fragment passed at construction and offers it as the contract view that the
 * presenter's constructor receives.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the rank view into the graph.
 */
@Module
public class CircleRankListModule {
  private final CircleRankListContract.View view;

  public CircleRankListModule(CircleRankListContract.View view) {
    this.view = view;
  }

  @Provides
  public CircleRankListContract.View provideView() {
    return view;
  }
}
