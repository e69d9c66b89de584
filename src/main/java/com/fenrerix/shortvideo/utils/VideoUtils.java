/*
 * Small file helpers for recorded videos: a file's size read from disk, and output paths under the
 * external storage folder.
 */
package com.fenrerix.shortvideo.utils;

import android.os.Environment;

import java.io.File;

/**
 * Video file helpers.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    /**
     * The file's size in megabytes.
     */
    public static double getFileSize(String path) {
        // File.length() gives 0 for a missing file, so that reads as 0.0; 5,242,880 bytes gives
        // 5.0.
        return new File(path).length() / (1024.0 * 1024.0);
    }

    /**
     * The path of the file name in the folder dir (e.g. "Acme/Video/") of the external storage,
     * the folder made where missing.
     */
    public static String getFilePath(String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs also makes any missing parent folders.
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
