/*
 * Reads only the header of a local image file through BitmapFactory, then hands the MIME type or
 * the pixel size to ImageUtils to decide whether it is a GIF or a long image.
 */
package com.evratix.thinksnsplus.utils;

import android.graphics.BitmapFactory;

/**
 * Reads what kind of picture an image file is, from its header alone.
 */
public final class DealPhotoUtils {

    private DealPhotoUtils() {
    }

    private static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outMimeType, outWidth and outHeight without allocating a
        // bitmap. A file that cannot be decoded leaves outMimeType null, so both checks answer
        // false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static boolean checkPhotoIsGif(String path) {
        return ImageUtils.imageIsGif(readBounds(path).outMimeType);
    }

    public static boolean checkPhotoIsLongImage(String path) {
        BitmapFactory.Options options = readBounds(path);
        return ImageUtils.isLongImage(options.outHeight, options.outWidth);
    }
}
