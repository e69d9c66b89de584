/*
 * GLFilterType uses BEAUTY, WHITENORREDDEN, WARM and COOL. MagicFilterFactory treats NONE and
 * BEAUTY apart from all the rest.
 */
package com.fenrerix.shortvideo.filter.helper;

/**
 * The filters of the video engine: the colour looks that a swipe goes through, and the beauty
 * (skin smoothing) and whitening filters.
 */
public enum MagicFilterType {
    NONE,
    AMARO,
    WARM,
    ANTIQUE,
    INKWELL,
    BRANNAN,
    N1977,
    FREUD,
    HEFE,
    HUDSON,
    NASHVILLE,
    COOL,
    BEAUTY,
    WHITENORREDDEN
}
