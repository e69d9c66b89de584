/*
 * Payload constants for the partial redraw of a list row; each value must stay distinct.
 */
package com.evratix.baseproject.base;

/**
 * What part of a list item to redraw, passed as the payload of a partial refresh.
 */
public interface IITSListView {

    int REFRESH_CIRCLE_FOLLOW = 1;

    int REFRESH_SHARE = 2;
}
