package com.fenrerix.shortvideo.filter.base;

/**
 * Stand-in for the video engine's OpenGL filter (shaders over the camera's frames; no GL runs
 * under Robolectric): it keeps the sizes it is given and passes each frame's texture on as it is.
 */
public class GLFilter {

    protected int imageWidth;
    protected int imageHeight;
    protected int displayWidth;
    protected int displayHeight;

    public void init() {
    }

    public void release() {
    }

    public void onInputSizeChanged(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void onDisplayChanged(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void initFramebuffer(int width, int height) {
    }

    public void destroyFramebuffer() {
    }

    /**
     * @return the texture drawn to
     */
    public int drawFrame(int textureId) {
        return textureId;
    }
}
