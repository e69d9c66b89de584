/*
 * Supplies the goods list view by asking a GoodsListModule for it on every get call.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListViewFactory implements Factory<GoodsListContract.View> {
  private final GoodsListModule module;

  public GoodsListViewFactory(GoodsListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsListContract.View get() {
    // A null from provideView throws NullPointerException with this message instead of handing
    // null to the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsListContract.View> create(GoodsListModule module) {
    return new GoodsListViewFactory(module);
  }
}
