package com.fenrerix.shortvideo.filter.helper.type;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for the video engine's OpenGL buffer helpers (no GL runs under Robolectric): the
 * float buffer is made for real, the textures and frame buffers are not.
 */
public final class BufferUtils {

    private BufferUtils() {
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static void createTextures(int count, int[] textureIds, int offset, int format, int width, int height) {
    }

    public static void bindFrameBuffer(int framebufferId, int textureId) {
    }

    public static void unbindFrameBuffer() {
    }
}
