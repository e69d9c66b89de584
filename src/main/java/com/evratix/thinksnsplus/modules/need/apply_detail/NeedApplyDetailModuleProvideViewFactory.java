/*
 * Adapts NeedApplyDetailModule.provideView to Dagger's Factory type and rejects a null view.
 * DaggerNeedApplyDetailComponent creates it with the module from its Builder.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedApplyDetailModuleProvideViewFactory implements Factory<NeedApplyDetailContract.View>
{
  private final NeedApplyDetailModule module;

  public  NeedApplyDetailModuleProvideViewFactory(NeedApplyDetailModule module)
  {
    assert (module != null);
    this.module = module;
  }

  /**
   * Each call goes back to the module, which returns the same stored view every time.
   */
  public NeedApplyDetailContract.View get() {  return provideView();}
 

  /**
   * A module built with a null view throws NullPointerException here with this message.
   */
  public NeedApplyDetailContract.View provideView() {  return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");}
 

  public static Factory<NeedApplyDetailContract.View> create(NeedApplyDetailModule module)
  {
    return new NeedApplyDetailModuleProvideViewFactory(module);
  }
}
