/*
 * Static file helpers with no shared state. They check and create paths, pick the app's cache
 * folder, write a bitmap as a JPEG into it, copy a file to a folder on the external storage, and
 * register an image with the system media store. Failures come back as return values (false, null,
 * or the codes "-1" and "-2") rather than exceptions, so callers must check them.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files on the device: existence, caches and saving images.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Makes the file, and its folders, unless it exists. True when it exists afterwards as a file.
     */
    public static boolean createOrExistsFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // A folder already at the path gives false, and nothing is created.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // mkdirs runs only when the parent is missing; it returns false when the folders could not
        // be made.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // Returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The app's cache folder: on the external storage when it is mounted, unless internalOnly,
     * else the internal one.
     */
    public static File getCacheFile(Context context, boolean internalOnly) {
        if (!internalOnly && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the app's cache folder.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        // A file of the same name in the chosen cache folder is overwritten.
        File file = new File(getCacheFile(context, false), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100; any transparency in the bitmap is not kept by this
            // format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the file to the folder dirName (e.g. "/Photos/") on the external storage, under
     * fileName.
     *
     * @return the new file's path, "-1" when the external storage is not mounted, "-2" when the
     * copy failed
     */
    public static String saveFileByFileData(File source, String fileName, String dirName) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "-1";
        }
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        File target = new File(dir, fileName);
        // The folder is made only when missing; failing to make it reports "-2", the same code as
        // a failed copy.
        if (!dir.exists() && !dir.mkdirs()) {
            return "-2";
        }
        // try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file; only the bytes actually read are written,
            // since the last chunk can be shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return "-2";
        }
    }

    /**
     * Adds the image to the system album and tells the media scanner about it.
     */
    public static void insertPhotoToAlbumAndRefresh(Context context, File file) {
        try {
            // If the file can't be read this throws, and the scan broadcast below is skipped too.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (IOException e) {
            return;
        }
        // Asks the media scanner to index the file at its own path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
