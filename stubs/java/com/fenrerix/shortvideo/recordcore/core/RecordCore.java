package com.fenrerix.shortvideo.recordcore.core;

import android.opengl.EGLContext;
import android.os.SystemClock;

import com.fenrerix.shortvideo.recordcore.core.frame.FrameData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the recording core (the native encoder of the camera's frames, served by no
 * registry; no camera, GL or codec runs under Robolectric). It keeps the state that the recorder
 * drives: prepare starts a take, stop ends it, and each ended take adds its length to the file at
 * the output path, which it writes (with no picture in it) so that the rest of the job has a video
 * file to take on. Frames, sizes, the GL context and the mode are taken and not used.
 */
public final class RecordCore {

    private static RecordCore instance;

    private String outputPath;
    private boolean recording;
    private boolean paused;
    private boolean muted;
    private long takeStart;
    private long recordedMs;

    public static synchronized RecordCore getInstance() {
        if (instance == null) {
            instance = new RecordCore();
        }
        return instance;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        recordedMs = 0;
    }

    public void prepare() {
        recording = true;
        paused = false;
        takeStart = SystemClock.uptimeMillis();
    }

    public void stop() {
        if (recording && !paused) {
            recordedMs += SystemClock.uptimeMillis() - takeStart;
        }
        recording = false;
        write();
    }

    public void flush() {
        write();
    }

    public void cancel() {
        recording = false;
        recordedMs = 0;
        if (outputPath != null) {
            new File(outputPath).delete();
        }
    }

    public void setPaused(boolean isPaused) {
        if (recording && isPaused && !paused) {
            recordedMs += SystemClock.uptimeMillis() - takeStart;
        } else if (recording && !isPaused && paused) {
            takeStart = SystemClock.uptimeMillis();
        }
        paused = isPaused;
    }

    public void setMuted(boolean isMuted) {
        muted = isMuted;
    }

    public void release() {
        recording = false;
    }

    public void encodeFrame(int texNum, int texExternalNum, FrameData frame) {
    }

    public void setSize(int videoWidth, int videoHeight) {
    }

    public void setCropRegion(int videoWidth, int videoHeight) {
    }

    public void setEglContext(EGLContext eglContext) {
    }

    public void setTimestamp(int id, long timestamp) {
    }

    public void setMode(int mode) {
    }

    private void write() {
        if (outputPath == null) {
            return;
        }
        File file = new File(outputPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("recorded " + recordedMs + " ms" + (muted ? ", muted" : "")).getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
