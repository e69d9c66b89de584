/*
 * Turns a filter type into the two things a filter group needs: the slot it fills, read straight
 * off the type, and a ready filter built by the shared factory from the type's look.
 */
package com.fenrerix.shortvideo.record;

import com.fenrerix.shortvideo.filter.base.GLFilter;
import com.fenrerix.shortvideo.filter.helper.MagicFilterFactory;
import com.fenrerix.shortvideo.filter.helper.type.GLFilterIndex;
import com.fenrerix.shortvideo.filter.helper.type.GLFilterType;

/**
 * The place in a filter group and the filter of each filter type.
 */
public final class FilterTypeMapper {

    private FilterTypeMapper() {
    }

    public static GLFilterIndex getFilterIndex(GLFilterType type) {
        return type.getIndex();
    }

    public static GLFilter createFilter(GLFilterType type) {
        // Each call builds a new filter and runs its init() before returning it, so the caller
        // gets it already set up.
        GLFilter filter = MagicFilterFactory.getInstance().create(type.getLook());
        filter.init();
        return filter;
    }
}
