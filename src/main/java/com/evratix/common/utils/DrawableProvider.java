/*
 * Reads an image file's dimensions and mime type through BitmapFactory's bounds-only mode, so no
 * pixel memory is allocated.
 */
package com.evratix.common.utils;

import android.graphics.BitmapFactory;

/**
 * Facts about image files.
 */
public final class DrawableProvider {

    private DrawableProvider() {
    }

    /**
     * The image file's size and mime type (outWidth, outHeight, outMimeType), read without
     * decoding it; the sizes are 0 when the file is no readable image.
     */
    public static BitmapFactory.Options getPicsWHByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds the call returns null and only fills the options.
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
