package com.fenrerix.shortvideo.filter.base.render;

import android.content.res.Resources;

/**
 * Stand-in for the video engine's pass that turns the camera's frames upright (see BaseFilter): it
 * keeps the matrix and rotation it is given.
 */
public class OrientationFilter extends BaseFilter {

    private float[] matrix;
    private int rotation;

    public OrientationFilter(Resources resources) {
        super(resources);
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
