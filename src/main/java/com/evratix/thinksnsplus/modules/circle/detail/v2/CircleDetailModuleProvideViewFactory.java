/*
 * Supplies the circle detail view held by CircleDetailModule; each get asks the module again and
 * throws NullPointerException with the given message if the module returns null.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleDetailModuleProvideViewFactory implements Factory<CircleDetailContractV2.View> {
  private final CircleDetailModule module;

  public CircleDetailModuleProvideViewFactory(CircleDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CircleDetailContractV2.View get() {
    return Preconditions.checkNotNull(
        module.provideCircleDetailContractV2View(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleDetailContractV2.View> create(CircleDetailModule module) {
    return new CircleDetailModuleProvideViewFactory(module);
  }
}
