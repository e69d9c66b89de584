/*
 * Dagger factory that wraps one PhotoSeletorImplModule and turns each get() into a
 * providePhotoSelectorImpl call, refusing a null result; create() is the static way to build it.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() calls providePhotoSelectorImpl on every request, so each request gets a new selector.
 */
public final class PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory implements Factory<PhotoSelectorImpl> {
    private final PhotoSeletorImplModule module;

    public PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(PhotoSeletorImplModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public PhotoSelectorImpl get() {
        // A null from the module fails here with this message, not later at the caller.
        return Preconditions.checkNotNull(
                module.providePhotoSelectorImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhotoSelectorImpl> create(PhotoSeletorImplModule module) {
        return new PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory(module);
    }
}
