package com.fenrerix.shortvideo.filter.base.render;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video engine's first render pass (see BaseFilter), which draws into the passes
 * added to it.
 */
public class InputFilter extends BaseFilter {

    private final List<BaseFilter> filters = new ArrayList<>();

    public InputFilter(Resources resources) {
        super(resources);
    }

    public void addFilter(BaseFilter filter) {
        filters.add(filter);
    }
}
