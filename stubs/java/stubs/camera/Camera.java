/*
 * One static frame, and every read gets the latest one set.
 */
package stubs.camera;

import android.graphics.Bitmap;

/**
 * Stand-in for the device's camera (none can be had under Robolectric): what it sees is a picture
 * that a test or a run sets, and the scan screen reads it as the camera's frame.
 */
public final class Camera {

    private static Bitmap sFrame;

    private Camera() {
    }

    /**
     * Puts frame (or nothing, for null) in front of the camera.
     */
    public static void setFrame(Bitmap frame) {
        sFrame = frame;
    }

    /**
     * The camera's frame: the picture in front of it, or null when it sees nothing.
     */
    public static Bitmap takeFrame() {
        return sFrame;
    }
}
