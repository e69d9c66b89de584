/*
 * Supplies a full-screen quad and texture-coordinate arrays for drawing the camera preview, chosen
 * by the preview orientation, a flip flag and the camera id. applyRatio rewrites the shared
 * TEXTURE_COORDS_CROPPED array in place to crop for the chosen ratio, and sets RecordManager's
 * screen size for some ratios. getTextureCoords hands out the arrays themselves, while
 * getTextureBuffer wraps the chosen array in a new FloatBuffer and also honours the flip flag. The
 * arrays are final but their contents are mutable, so applyRatio must run before those getters for
 * a new crop to show.
 */
package com.fenrerix.shortvideo.filter.helper.type;

import com.fenrerix.shortvideo.record.RecordManager;
import com.fenrerix.shortvideo.utils.CameraUtils;
import com.fenrerix.shortvideo.utils.DeviceInfo;
import com.fenrerix.shortvideo.utils.PreviewConfig;

import java.nio.FloatBuffer;

/**
 * 根据摄像头方向和预览比例提供纹理坐标
 */
public class TextureCoordHelper {

    /**
     * Every vertex and texture entry is an (x, y) pair, so each eight-float array below describes
     * four vertices.
     */
    public static final int COORDS_PER_VERTEX = 2;

    /**
     * Corner order is bottom-left, bottom-right, top-left, top-right; each texture array pairs
     * with these corners index by index.
     */
    public static final float[] VERTEX_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f,
            1.0f, 1.0f, 1.0f};

    /**
     * These starting values (v from 0 to 0.875) hold only until the first applyRatio call
     * overwrites the array; both getters use this same array for 90 degrees.
     */
    public static final float[] TEXTURE_COORDS_CROPPED = {0.0f, 0.0f,
            1.0f, 0.0f, 0.0f, 0.875f, 1.0f, 0.875f};
    public static final float[] TEXTURE_COORDS_0 = {1.0f, 0.0f, 1.0f, 1.0f,
            0.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] TEXTURE_COORDS_270 = {1.0f, 1.0f, 0.0f, 1.0f,
            1.0f, 0.0f, 0.0f, 0.0f};
    public static final float[] TEXTURE_COORDS_180 = {0.0f, 1.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 1.0f, 0.0f};

    /**
     * Read only by getTextureBuffer; getTextureCoords ignores it.
     */
    private static boolean flipped = false;

    public static void applyRatio(CameraUtils.Ratio ratio, PreviewConfig previewConfig) {
        // This is an exact float comparison against 0.75f; a ratio with that value that is neither
        // named constant leaves the array and the screen size untouched.
        if (ratio.getValue() == 0.75f) {

            if (ratio == CameraUtils.Ratio.RATIO_4_3_2_1_1) {
                // 上下各裁掉 1/16
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[0] = 0.0f;
                // With 1/16 = 0.0625, v runs from 0.0625 to 0.9375, keeping 14/16 of the texture
                // height.
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[1] = 1 / 16f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[2] = 1.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[3] = 1 / 16f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[4] = 0.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[5] = 1 - 1 / 16f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[6] = 1.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[7] = 1 - 1 / 16f;

            } else if (ratio == CameraUtils.Ratio.RATIO_16_9_2_1_1) {
                // Here the bottom corners get the larger v and the top corners the smaller, the
                // reverse of the 4:3 branch, so the image is also flipped vertically; the kept
                // band is 0.870625 - 0.109375 = 0.76125 of the height.
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[0] = 0.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[1] = 0.870625f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[2] = 1.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[3] = 0.870625f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[4] = 0.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[5] = 0.109375f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[6] = 1.0f;
                TextureCoordHelper.TEXTURE_COORDS_CROPPED[7] = 0.109375f;

            }
        } else {
            // Restores the full 0..1 range before any screen size update.
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[0] = 0.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[1] = 0.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[2] = 1.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[3] = 0.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[4] = 0.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[5] = 1.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[6] = 1.0f;
            TextureCoordHelper.TEXTURE_COORDS_CROPPED[7] = 1.0f;
            // 以上为正常全屏
            if (ratio == CameraUtils.Ratio.RATIO_16_9) {
                // A fixed size, regardless of the device screen.
                RecordManager.screenWidth = 720;
                RecordManager.screenHeight = 1280;
            } else if (ratio == CameraUtils.Ratio.RATIO_4_3) {
                RecordManager.screenHeight = DeviceInfo.getScreenHeight();
                // This branch runs only when the value is not 0.75, so width is screen height
                // times RATIO_4_3's own value, truncated by the int cast.
                RecordManager.screenWidth = (int) (DeviceInfo.getScreenHeight() * ratio.getValue());
            }
        }
    }


    /**
     * Returns a shared static array rather than a copy, so a caller that writes into it changes
     * the field for everyone; orientations other than 0, 90, 180 and 270 keep the cropped array.
     */
    public static float[] getTextureCoords() {
        float[] coords = TEXTURE_COORDS_CROPPED;
        switch (CameraUtils.getPreviewOrientation()) {
            case 0:
                coords = TEXTURE_COORDS_0;
                break;
            case 90:
                coords = TEXTURE_COORDS_CROPPED;
                break;
            case 180:
                coords = TEXTURE_COORDS_180;
                break;
            case 270:
                coords = TEXTURE_COORDS_270;
                break;
        }
        return coords;
    }

    /**
     * Builds a new FloatBuffer on every call; when camera id is 0 and flipped is set, it uses the
     * array for the orientation 180 degrees away (0 with 180, 90 with 270).
     */
    public static FloatBuffer getTextureBuffer() {
        FloatBuffer buffer;
        switch (CameraUtils.getPreviewOrientation()) {
            case 0:
                if (CameraUtils.getCameraId() == 0 && flipped) {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_180);
                } else {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_0);
                }
                break;
            case 90:
                if (CameraUtils.getCameraId() == 0 && flipped) {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_270);
                } else {
                    buffer = BufferUtils
                            .toFloatBuffer(TEXTURE_COORDS_CROPPED);
                }
                break;
            case 180:
                if (CameraUtils.getCameraId() == 0 && flipped) {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_0);
                } else {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_180);
                }
                break;
            case 270:
                if (CameraUtils.getCameraId() == 0 && flipped) {
                    buffer = BufferUtils
                            .toFloatBuffer(TEXTURE_COORDS_CROPPED);
                } else {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_270);
                }
                break;
            // Unexpected orientations get the same choices as the 90 case.
            default:
                if (CameraUtils.getCameraId() == 0 && flipped) {
                    buffer = BufferUtils.toFloatBuffer(TEXTURE_COORDS_270);
                } else {
                    buffer = BufferUtils
                            .toFloatBuffer(TEXTURE_COORDS_CROPPED);
                }
                break;
        }
        return buffer;
    }

    /**
     * Affects only later getTextureBuffer calls; buffers already built keep their coordinates.
     */
    public static void setFlipped(boolean flipped) {
        TextureCoordHelper.flipped = flipped;
    }

}
