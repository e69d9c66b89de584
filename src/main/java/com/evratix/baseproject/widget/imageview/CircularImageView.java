/*
 * A RoundImageView set to the circle clip at construction; the inherited setType can still change
 * it later.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view clipped to a circle.
 */
public class CircularImageView extends RoundImageView {

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(TYPE_CIRCLE);
    }
}
