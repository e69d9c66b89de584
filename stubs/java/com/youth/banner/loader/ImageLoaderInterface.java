package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Replacement for the Banner library's (1.4 API) ImageLoaderInterface (no registry serves the
 * library): makes the view of one page and loads an image path into it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
