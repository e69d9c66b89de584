/*
 * One eagerly made instance; create returns a new filter on every call, so each caller gets a
 * filter of its own.
 */
package com.fenrerix.shortvideo.filter.helper;

import com.fenrerix.shortvideo.filter.advanced.AdjustableFilter;
import com.fenrerix.shortvideo.filter.base.GLFilter;

/**
 * Makes the filter of a type: none for NONE, an adjustable filter for the beauty one, whose
 * strength can be set, and a filter of its look for the others.
 */
public final class MagicFilterFactory {

    private static final MagicFilterFactory INSTANCE = new MagicFilterFactory();

    private MagicFilterFactory() {
    }

    public static MagicFilterFactory getInstance() {
        return INSTANCE;
    }

    public GLFilter create(MagicFilterType type) {
        switch (type) {
            case NONE:
                // Callers must handle null, which stands for no filter at all.
                return null;
            case BEAUTY:
                return new AdjustableFilter();
            // Every other type, WHITENORREDDEN included, gets a GLFilter made with no arguments.
            default:
                return new GLFilter();
        }
    }
}
