/*
 * Builds a styled text from the pattern in a single pass. The loop appends a part and switches
 * sides each time it meets the opening character outside a part, the closing character inside one,
 * or the end. Each part gets the color of the side it closes. The setters only store settings, so
 * they can be called in any order before format.
 */
package com.evratix.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colors a phrase in two colors: the parts between the separator's first and second character
 * (e.g. "<" and ">") in the inner color, the rest in the outer color; the separators are dropped.
 * E.g. from("点赞 <12>").withSeparator("<>") shows "点赞 12" with 12 in the inner color.
 */
public class ColorPhrase {

    private final CharSequence mPattern;
    /**
     * Braces are used unless withSeparator sets other characters.
     */
    private char mLeft = '{';
    private char mRight = '}';
    /**
     * Both colors stay 0 unless set.
     */
    private int mInnerColor;
    private int mOuterColor;

    private ColorPhrase(CharSequence pattern) {
        mPattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * @param separator two characters: the one opening and the one closing an inner part
     */
    public ColorPhrase withSeparator(String separator) {
        // The separator needs at least two characters; a shorter one throws
        // StringIndexOutOfBoundsException here.
        mLeft = separator.charAt(0);
        mRight = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int partStart = 0;
        boolean inner = false;
        for (int i = 0; i <= mPattern.length(); i++) {
            boolean end = i == mPattern.length();
            char c = end ? 0 : mPattern.charAt(i);
            // Trace for "a<b>c" with "<>": at '<' "a" is appended in the outer color, at '>' "b"
            // in the inner color, and at the end "c" in the outer color. An opening character
            // inside a part, or a closing one outside, is kept as text.
            if (end || (!inner && c == mLeft) || (inner && c == mRight)) {
                int start = builder.length();
                builder.append(mPattern, partStart, i);
                builder.setSpan(new ForegroundColorSpan(inner ? mInnerColor : mOuterColor), start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                partStart = i + 1;
            }
        }
        return builder;
    }
}
