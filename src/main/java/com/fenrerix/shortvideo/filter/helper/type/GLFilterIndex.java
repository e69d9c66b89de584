/*
 * GLFilterType tags each of its filters with one of these, and several types share ColorIndex.
 */
package com.fenrerix.shortvideo.filter.helper.type;

/**
 * Where in a filter group a filter goes: beauty, colour, face stretch, make-up or sticker.
 */
public enum GLFilterIndex {
    BeautyIndex,
    ColorIndex,
    FaceStretchIndex,
    MakeUpIndex,
    StickerIndex
}
