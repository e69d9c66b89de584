package com.fenrerix.shortvideo.filter.base.render;

import android.content.res.Resources;

/**
 * Stand-in for a render pass of the video engine (see BaseFilter).
 */
public class OutputFilter extends BaseFilter {

    public OutputFilter(Resources resources) {
        super(resources);
    }
}
