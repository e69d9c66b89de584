/*
 * Each constant carries both the group slot and the MagicFilterType that MagicFilterFactory.create
 * takes, and it is handed to FilterGroup.setFilter.
 */
package com.fenrerix.shortvideo.filter.helper.type;

import com.fenrerix.shortvideo.filter.helper.MagicFilterType;

/**
 * A filter that a filter group can hold: the place it takes in the group and its look.
 */
public enum GLFilterType {
    BEAUTY(GLFilterIndex.BeautyIndex, MagicFilterType.BEAUTY),
    /**
     * WHITEN, WARM and COOL share the one ColorIndex slot, while BEAUTY alone takes BeautyIndex.
     */
    WHITEN(GLFilterIndex.ColorIndex, MagicFilterType.WHITENORREDDEN),
    WARM(GLFilterIndex.ColorIndex, MagicFilterType.WARM),
    COOL(GLFilterIndex.ColorIndex, MagicFilterType.COOL);

    private final GLFilterIndex index;
    private final MagicFilterType look;

    GLFilterType(GLFilterIndex index, MagicFilterType look) {
        this.index = index;
        this.look = look;
    }

    public GLFilterIndex getIndex() {
        return index;
    }

    public MagicFilterType getLook() {
        return look;
    }
}
