/*
 * Makes a smaller JPEG copy of an image file in the app's cache directory. It is set up by
 * chaining with, threshold, filter and setRenameListener, and then compressFile does the work.
 * compressFile first checks whether the file should be left alone. If not, it reads only the image
 * size, picks a power-of-two sample size from it, decodes at that size and writes the JPEG.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file into a JPEG in the app's cache before upload. Files the filter turns
 * away, and files no bigger than the threshold, are handed back as they are.
 */
public class ImageCompressor {

    /** The longest side a compressed image keeps, in pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * The JPEG quality given to Bitmap.compress, on its scale of 0 to 100.
     */
    private static final int JPEG_QUALITY = 80;

    private final Context mContext;
    /**
     * Defaults to 0, so without threshold only files of 0 bytes are skipped. File.length also
     * gives 0 for a missing file.
     */
    private int mThresholdKb;
    private CompressionPredicate mFilter;
    private OnRenameListener mRenameListener;

    private ImageCompressor(Context context) {
        mContext = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    /**
     * Files of at most this many KB are not compressed.
     */
    public ImageCompressor threshold(int kb) {
        mThresholdKb = kb;
        return this;
    }

    /**
     * Only paths for which the filter answers true are compressed.
     */
    public ImageCompressor filter(CompressionPredicate filter) {
        mFilter = filter;
        return this;
    }

    /**
     * Names the compressed file after its source path.
     */
    public ImageCompressor setRenameListener(OnRenameListener renameListener) {
        mRenameListener = renameListener;
        return this;
    }

    public File compressFile(String path) throws IOException {
        File source = new File(path);
        // && binds tighter than ||, so a file is returned unchanged when a filter is set and turns
        // the path away, or when the file is at most the threshold. With threshold 100, a file of
        // 102400 bytes is kept as it is and one of 102401 bytes is compressed.
        if (mFilter != null && !mFilter.apply(path) || source.length() <= mThresholdKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height, with no pixels, so the sample size can
        // be chosen before any memory is spent on the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halving continues only while the halved longest side is still at least MAX_SIDE. A
        // 4000x3000 image gets sample 2: 4000/2 is 2000, which is at least 1280, but 4000/4 is
        // 1000, which is not. It is decoded at 2000x1500. An image of 2000 px or less stays at
        // sample 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // When the bounds cannot be read, the sizes are -1, the loop leaves sample at 1, and this
        // full decode returns null, so unreadable files end here.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        String name = mRenameListener != null ? mRenameListener.rename(path) : source.getName();
        // ".jpg" is always appended. Without a rename listener, photo.jpg becomes photo.jpg.jpg,
        // and two sources with the same name write to the same cache file, the later one replacing
        // the earlier.
        File target = new File(mContext.getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            // The bitmap is recycled even if the write throws. try-with-resources closes the
            // stream first.
            bitmap.recycle();
        }
        return target;
    }

    public interface CompressionPredicate {
        boolean apply(String path);
    }

    public interface OnRenameListener {
        String rename(String filePath);
    }
}
