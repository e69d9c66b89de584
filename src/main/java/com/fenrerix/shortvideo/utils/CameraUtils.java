/*
 * Fixed camera settings for the recorder: every call gives the same camera id and preview
 * rotation. Ratio names the preview shapes together with their numbers.
 */
package com.fenrerix.shortvideo.utils;

/**
 * The camera that the recorder previews (0 the back one) and the rotation of its preview, in
 * degrees; and the shapes the preview can take.
 */
public final class CameraUtils {

    /**
     * A preview's width over its height; the "_2_1_1" ones are 4:3 frames cropped for a square-ish
     * picture.
     */
    public enum Ratio {
        /**
         * 0.75 is 3/4 and 0.5625 is 9/16.
         */
        RATIO_4_3(0.75f),
        RATIO_16_9(0.5625f),
        RATIO_4_3_2_1_1(0.75f),
        RATIO_16_9_2_1_1(0.75f);

        private final float value;

        Ratio(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    private static final int BACK_CAMERA = 0;
    private static final int PORTRAIT_PREVIEW_ORIENTATION = 90;

    private CameraUtils() {
    }

    /**
     * Both getters return constants, 0 and 90, without querying the device, so a change here
     * reaches every caller.
     */
    public static int getCameraId() {
        return BACK_CAMERA;
    }

    public static int getPreviewOrientation() {
        return PORTRAIT_PREVIEW_ORIENTATION;
    }
}
