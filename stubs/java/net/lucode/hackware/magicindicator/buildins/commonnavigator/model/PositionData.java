/*
 * Bounds only, without the library's size helpers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Replacement for MagicIndicator's PositionData (no registry serves the library): where one title
 * and its content (its text) lie inside the navigator.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
