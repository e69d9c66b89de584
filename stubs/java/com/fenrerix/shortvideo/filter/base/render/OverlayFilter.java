package com.fenrerix.shortvideo.filter.base.render;

import android.content.res.Resources;

/**
 * Stand-in for a render pass of the video engine (see BaseFilter).
 */
public class OverlayFilter extends BaseFilter {

    public OverlayFilter(Resources resources) {
        super(resources);
    }
}
