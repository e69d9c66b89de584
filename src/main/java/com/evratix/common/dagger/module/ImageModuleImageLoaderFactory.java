/*
 * A Dagger factory that creates the image loader through ImageModule, with checkNotNull throwing
 * on a null result. This class stores no instance, so every get() makes a new
 * GlideImageLoaderStrategy.
 */
package com.evratix.common.dagger.module;

import com.evratix.common.utils.imageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModuleImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageModule module;

  public ImageModuleImageLoaderFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ImageModule module) {
    return new ImageModuleImageLoaderFactory(module);
  }
}
