package com.fenrerix.shortvideo.utils.videocompress;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the app's video compressor, which transcodes with the device's hardware codec
 * (MediaCodec), which Robolectric can't run: the video is copied to the destination as it is.
 */
public final class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private VideoCompressor() {
    }

    public static void compress(String source, String destination, CompressListener listener) {
        listener.onStart();
        try {
            Files.copy(Paths.get(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFail();
            return;
        }
        listener.onProgress(100f);
        listener.onSuccess();
    }
}
