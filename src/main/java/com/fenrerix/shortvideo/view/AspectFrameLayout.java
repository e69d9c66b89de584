/*
 * A FrameLayout that adds nothing beyond its two constructors, one for code and one for inflation
 * from XML attributes.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the camera's preview on the record screen.
 */
public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
