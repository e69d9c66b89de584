/*
 * Keeps an ordered list of filters for a beauty stage and swaps single slots by filter type. The
 * no-argument constructor builds slot 0 with a beauty filter and slot 1 with a whiten-or-redden
 * filter from MagicFilterFactory, and initializes both before the group takes the list. setFilter
 * asks FilterTypeMapper which slot a type belongs to and routes it to a replace method. That
 * method releases the old filter, installs the new one and pushes the group's current image and
 * display sizes into it. setIntensity forwards its level to whatever filter sits in slot 0.
 */
package com.fenrerix.shortvideo.filter.group;

import com.fenrerix.shortvideo.record.FilterTypeMapper;
import com.fenrerix.shortvideo.filter.advanced.AdjustableFilter;
import com.fenrerix.shortvideo.filter.base.GLFilter;
import com.fenrerix.shortvideo.filter.helper.MagicFilterFactory;
import com.fenrerix.shortvideo.filter.helper.MagicFilterType;
import com.fenrerix.shortvideo.filter.helper.type.GLFilterIndex;
import com.fenrerix.shortvideo.filter.helper.type.GLFilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName BeautyFilterGroup
 * @Description GLFilter group of beauty level
 */
public class BeautyFilterGroup extends FilterGroup {

    /**
     * Fixed positions in the filter list; setFilter picks one of them from the type's
     * GLFilterIndex.
     */
    private static final int BEAUTY_POS = 0;
    private static final int WHITEN_POS = 1;
    private static final int THIRD_POS = 2;
    private static final int FOURTH_POS = 3;

    /**
     * Last value passed to setIntensity, kept so getIntensity can report it without asking the
     * filter.
     */
    private float intensity;

    public BeautyFilterGroup() {
        this(createFilters());
    }

    private BeautyFilterGroup(List<GLFilter> filters) {
        this.filters = filters;
    }

    /**
     * Static so it can be evaluated inside the this(...) call, before any instance exists; each
     * filter is initialized here, before the group sees it.
     */
    private static List<GLFilter> createFilters() {
        List<GLFilter> filters = new ArrayList<>();
        filters.add(BEAUTY_POS, MagicFilterFactory.getInstance().create(MagicFilterType.BEAUTY));
        filters.add(WHITEN_POS, MagicFilterFactory.getInstance().create(MagicFilterType.WHITENORREDDEN));
        for (GLFilter filter : filters) {
            filter.init();
        }
        return filters;
    }

    @Override
    public void setIntensity(float intensity) {
        // Slot 0 must hold an AdjustableFilter or the cast below fails, and this rule also covers
        // any beauty filter installed later through setFilter.
        this.intensity = intensity;
        ((AdjustableFilter) filters.get(BEAUTY_POS))
                .setIntensity(this.intensity);
    }

    public float getIntensity() {
        return intensity;
    }

    @Override
    public void setFilter(GLFilterType fitlerType) {
        // A type whose index matches no branch leaves the list unchanged.
        GLFilterIndex index = FilterTypeMapper.getFilterIndex(fitlerType);
        if (index == GLFilterIndex.BeautyIndex) {
            replaceBeautyFilter(fitlerType);
        } else if (index == GLFilterIndex.ColorIndex) {
            replaceColorFilter(fitlerType);
        } else if (index == GLFilterIndex.FaceStretchIndex) {
            replaceFaceStretchFilter(fitlerType);
        } else if (index == GLFilterIndex.MakeUpIndex) {
            replaceMakeUpFilter(fitlerType);
        } else if (index == GLFilterIndex.StickerIndex) {
            replaceStickerFilter(fitlerType);
        }
    }

    private void replaceBeautyFilter(GLFilterType fitlerType) {
        // Release comes before set so the old filter's resources are freed while it is still
        // reachable. The new filter then receives the sizes the group already holds, because it
        // missed every earlier size update.
        if (filters != null) {
            filters.get(BEAUTY_POS).release();
            filters.set(BEAUTY_POS, FilterTypeMapper.createFilter(fitlerType));
            filters.get(BEAUTY_POS).onInputSizeChanged(imageWidth, imageHeight);
            filters.get(BEAUTY_POS).onDisplayChanged(displayWidth, this.displayHeight);
        }
    }

    /**
     * Same release, replace and resize sequence as replaceBeautyFilter, applied to slot 1.
     */
    private void replaceColorFilter(GLFilterType fitlerType) {
        if (filters != null) {
            filters.get(WHITEN_POS).release();
            filters.set(WHITEN_POS, FilterTypeMapper.createFilter(fitlerType));
            filters.get(WHITEN_POS).onInputSizeChanged(imageWidth, imageHeight);
            filters.get(WHITEN_POS).onDisplayChanged(displayWidth, this.displayHeight);
        }
    }

    private void replaceFaceStretchFilter(GLFilterType fitlerType) {
        if (filters != null) {
            filters.get(THIRD_POS).release();
            filters.set(THIRD_POS, FilterTypeMapper.createFilter(fitlerType));
            filters.get(THIRD_POS).onInputSizeChanged(imageWidth, imageHeight);
            filters.get(THIRD_POS).onDisplayChanged(displayWidth, this.displayHeight);
        }
    }

    private void replaceMakeUpFilter(GLFilterType fitlerType) {
    }

    private void replaceStickerFilter(GLFilterType fitlerType) {
        if (filters != null) {
            filters.get(FOURTH_POS).release();
            filters.set(FOURTH_POS, FilterTypeMapper.createFilter(fitlerType));
            filters.get(FOURTH_POS).onInputSizeChanged(imageWidth, imageHeight);
            filters.get(FOURTH_POS).onDisplayChanged(displayWidth, this.displayHeight);
        }
    }

}
