/*
 * Returns the view that RecommendListModule.provideView gives on each get, turning a null into a
 * NullPointerException that carries this message.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the view held by the module.
public final class RecommendListViewFactory implements Factory<RecommendListContract.View> {
  private final RecommendListModule module;

  @Override
  public RecommendListContract.View get() {
    return provideView();
  }

  public RecommendListViewFactory(RecommendListModule module) {
    assert module != null;
    // The module reference is kept, so provideView runs again for every presenter built.
    this.module = module;
  }

  public RecommendListContract.View provideView() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendListContract.View> create(RecommendListModule module) {
    return new RecommendListViewFactory(module);
  }
}
