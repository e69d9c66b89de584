/*
 * Supplies the ChooseMaskContract.View binding by asking the module, which simply returns the
 * fragment it was given.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseMaskViewFactory implements Factory<ChooseMaskContract.View> {
  private final ChooseMaskModule module;

  public ChooseMaskViewFactory(ChooseMaskModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChooseMaskContract.View get() {  
    // If the module holds null, this throws NullPointerException with the given message instead of
    // returning null to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseMaskContract.View> create(ChooseMaskModule module) {  
      return new ChooseMaskViewFactory(module);
  }
}
