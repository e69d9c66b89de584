package com.fenrerix.shortvideo.filter.base.render;

import android.content.res.Resources;

/**
 * Stand-in for the video engine's render passes (OpenGL programs; no GL runs under Robolectric):
 * a pass keeps its size and hands on the texture it is given.
 */
public class BaseFilter {

    protected int width;
    protected int height;
    protected int textureId;

    public BaseFilter(Resources resources) {
    }

    public void create() {
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void draw() {
    }

    public int getOutputTexture() {
        return textureId;
    }
}
