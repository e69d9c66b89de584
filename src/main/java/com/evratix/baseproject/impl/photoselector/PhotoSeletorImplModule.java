/*
 * Keeps the listener, fragment and crop shape passed in at construction and builds each
 * PhotoSelectorImpl from them, so every selector made through one module instance shares those
 * three values.
 */
package com.evratix.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a page's photo selector: the page's listener and fragment, and the crop shape
 * ({@link PhotoSelectorImpl#SHAPE_NONE} or {@link PhotoSelectorImpl#SHAPE_SQUARE}).
 */
@Module
public class PhotoSeletorImplModule {

    private final PhotoSelectorImpl.IPhotoBackListener mListener;
    private final Fragment mFragment;
    private final int mCropShape;

    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener listener, Fragment fragment, int cropShape) {
        mListener = listener;
        mFragment = fragment;
        mCropShape = cropShape;
    }

    @Provides
    PhotoSelectorImpl providePhotoSelectorImpl() {
        // A new selector is built on every call and nothing here keeps it, so two requests give
        // two selectors over the same fragment.
        return new PhotoSelectorImpl(mListener, mFragment, mCropShape);
    }
}
