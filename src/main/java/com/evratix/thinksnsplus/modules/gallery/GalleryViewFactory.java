/*
 * Adapts GalleryModule.provideView into a Factory, asking the module on every get and rejecting a
 * null view.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryViewFactory implements Factory<GalleryConstract.View> {
  private final GalleryModule module;

  public GalleryViewFactory(GalleryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GalleryConstract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryConstract.View> create(GalleryModule module) {
    return new GalleryViewFactory(module);
  }

  /** Proxies {@link GalleryModule#provideView()}. */
  public static GalleryConstract.View proxyProvideView(GalleryModule instance) {
    // Unlike get, this returns whatever the module holds, including null.
    return instance.provideView();
  }
}
