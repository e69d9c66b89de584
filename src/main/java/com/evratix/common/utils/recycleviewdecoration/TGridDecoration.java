/*
 * Adds nothing to GridDecoration; its constructor passes the gaps and the edge flag through
 * unchanged.
 */
package com.evratix.common.utils.recycleviewdecoration;

/**
 * A {@link GridDecoration}: gaps between columns and between rows, and around the grid with
 * includeEdge.
 */
public class TGridDecoration extends GridDecoration {

    public TGridDecoration(int horizontal, int vertical, boolean includeEdge) {
        super(horizontal, vertical, includeEdge);
    }
}
