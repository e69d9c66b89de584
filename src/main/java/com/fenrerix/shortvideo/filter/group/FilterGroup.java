/*
 * Forwards init, release and both size changes to each filter in the filters list, in list order.
 * drawFrame is chained, so each filter draws from the texture the one before it returned. A
 * subclass must fill filters before any of these run, and the list must hold no nulls.
 */
package com.fenrerix.shortvideo.filter.group;

import com.fenrerix.shortvideo.filter.base.GLFilter;
import com.fenrerix.shortvideo.filter.helper.type.GLFilterType;

import java.util.List;

/**
 * Filters drawn one after the other as one: each frame goes through them in order, and they take
 * the group's sizes.
 */
public abstract class FilterGroup extends GLFilter {

    protected List<GLFilter> filters;

    /**
     * The strength of the group's adjustable filter.
     */
    public abstract void setIntensity(float intensity);

    /**
     * Puts a filter of the type in its place in the group.
     */
    public abstract void setFilter(GLFilterType fitlerType);

    @Override
    public void init() {
        for (GLFilter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void release() {
        for (GLFilter filter : filters) {
            filter.release();
        }
    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        // The group's own sizes are set before its filters' sizes, so all of them hold the same
        // width and height.
        super.onInputSizeChanged(width, height);
        for (GLFilter filter : filters) {
            filter.onInputSizeChanged(width, height);
        }
    }

    @Override
    public void onDisplayChanged(int width, int height) {
        super.onDisplayChanged(width, height);
        for (GLFilter filter : filters) {
            filter.onDisplayChanged(width, height);
        }
    }

    @Override
    public int drawFrame(int textureId) {
        // For example, with filters A then B, A draws from textureId, B draws from A's result, and
        // B's texture is returned. An empty list returns textureId unchanged.
        int texture = textureId;
        for (GLFilter filter : filters) {
            texture = filter.drawFrame(texture);
        }
        return texture;
    }
}
