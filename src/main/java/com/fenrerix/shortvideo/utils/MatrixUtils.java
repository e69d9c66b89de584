/*
 * Builds and edits OpenGL 4x4 matrices in place: getOriginalMatrix gives a fresh identity, flip
 * mirrors a given matrix, and getShowMatrix rewrites one to letterbox a picture inside a view.
 */
package com.fenrerix.shortvideo.utils;

import android.opengl.Matrix;

/**
 * The 4x4 matrices that place a video's picture in a view.
 */
public final class MatrixUtils {

    private MatrixUtils() {
    }

    public static float[] getOriginalMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /**
     * Mirrors the matrix across the axes asked.
     */
    public static float[] flip(float[] matrix, boolean x, boolean y) {
        // Scaling an axis by -1 mirrors it; the array passed in is changed in place and that same
        // array is returned, so calls can be chained.
        Matrix.scaleM(matrix, 0, x ? -1 : 1, y ? -1 : 1, 1);
        return matrix;
    }

    /**
     * Fits a picture of imageWidth by imageHeight whole in a view of viewWidth by viewHeight,
     * keeping its shape.
     */
    public static void getShowMatrix(float[] matrix, int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        // Reset first so earlier scaling doesn't pile up; if any size is zero or less, the matrix
        // stays the identity.
        Matrix.setIdentityM(matrix, 0);
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float imageRatio = (float) imageWidth / imageHeight;
        float viewRatio = (float) viewWidth / viewHeight;
        // E.g. a 1920x1080 picture (1.78) in a 1080x1920 view (0.5625): the picture is wider, so x
        // stays 1 and y scales by 0.5625/1.78 ≈ 0.32, leaving bars above and below.
        if (imageRatio > viewRatio) {
            Matrix.scaleM(matrix, 0, 1, viewRatio / imageRatio, 1);
        } else {
            Matrix.scaleM(matrix, 0, imageRatio / viewRatio, 1, 1);
        }
    }
}
