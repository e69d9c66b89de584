/*
 * Wraps UploadVideoModule.provideView as a Dagger factory. Each get() asks the module again and
 * throws if it returns null, so a module built with a null view fails on first use rather than at
 * construction.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadVideoModule_ProvideViewFactory
    implements Factory<UploadVideoContract.View> {
  private final UploadVideoModule module;

  public UploadVideoModule_ProvideViewFactory(UploadVideoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadVideoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadVideoContract.View> create(UploadVideoModule module) {
    return new UploadVideoModule_ProvideViewFactory(module);
  }
}
