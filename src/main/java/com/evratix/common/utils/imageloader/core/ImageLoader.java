/*
 * Declares the single operation an image-loading back end must offer: put the picture found at url
 * into imageView.
 */
package com.evratix.common.utils.imageloader.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image from a URL or a local path into a view.
 */
public interface ImageLoader {

    void loadImage(Context context, String url, ImageView imageView);
}
