/*
 * Adapts the module's provideView into a factory the component can chain. Each get calls the
 * module again and throws if the result is null, so a module built with a null view fails when the
 * presenter is first created.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDynamicTypeModule_ProvideViewFactory implements Factory<SelectDynamicTypeContract.View> {
  private final SelectDynamicTypeModule module;

  public SelectDynamicTypeModule_ProvideViewFactory(SelectDynamicTypeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectDynamicTypeContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectDynamicTypeContract.View> create(SelectDynamicTypeModule module) {  
    return new SelectDynamicTypeModule_ProvideViewFactory(module);
  }
}
