/*
 * Supplies GuideContract.View from a GuideModule. get() asks the module on every call and throws
 * NullPointerException if it returns null, so a module built with a null view fails at injection
 * time rather than at construction.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideViewFactory implements Factory<GuideContract.View> {
  private final GuideModule module;

  @Override
  public GuideContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public GuideModule_ProvideViewFactory(GuideModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<GuideContract.View> create(GuideModule module) {  
    return new GuideModule_ProvideViewFactory(module);
  }

  /**
   * Unlike get(), this path returns the module's view without the null check.
   */
  public static GuideContract.View proxyProvideView(GuideModule instance) {  
    return instance.provideView();
  }
}
