/*
 * A centred text view that can show a drawable resource above its text.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text with its icon above it.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIconRes(int iconRes) {
        // Uses the drawable's own size; passing 0 removes the top icon.
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
