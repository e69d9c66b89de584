/*
 * Passes spacings on to GridDecoration unchanged, except that the five-argument form first folds
 * per-cell side margins into whole gaps.
 */
package com.evratix.common.utils.recycleviewdecoration;

/**
 * A {@link GridDecoration}; given per-cell spacings, the gap between columns is left + right and
 * the one between rows top + bottom.
 */
public class CircleGridDecoration extends GridDecoration {

    public CircleGridDecoration(int horizontal, int vertical, boolean includeEdge) {
        super(horizontal, vertical, includeEdge);
    }

    /**
     * E.g. left 4 and right 6 give a 10-pixel gap between columns; top 3 and bottom 5 give an
     * 8-pixel gap between rows.
     */
    public CircleGridDecoration(int left, int top, int right, int bottom, boolean includeEdge) {
        super(left + right, top + bottom, includeEdge);
    }
}
