/*
 * Wraps the rank module as a factory. Its get() returns the module's view and throws
 * NullPointerException if that view is null.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view, rejecting null when asked.
 */
public final class CircleRankListModule_ProvideViewFactory implements Factory<CircleRankListContract.View> {
  private final CircleRankListModule module;

  public CircleRankListModule_ProvideViewFactory(CircleRankListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CircleRankListContract.View get() {
    // A module made with a null view therefore fails at the first get() rather than when it is
    // constructed.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleRankListContract.View> create(CircleRankListModule module) {
    return new CircleRankListModule_ProvideViewFactory(module);
  }
}
