/*
 * TextView styled entirely in code from its constructor, so no XML attributes are needed for its
 * look.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.evratix.thinksnsplus.R;

/**
 * A small red badge with an unread count; it hides itself at zero.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.shape_widget_badge);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // The side padding is 4dp turned into pixels and truncated; at density 3.0 it is 12 px on
        // each side, with no vertical padding.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    /**
     * Shows the count, "99+" above 99; a count of zero or less hides the badge.
     */
    public void setBadgeCount(int count) {
        // For example, 150 shows "99+", 99 shows "99" and 0 shows "0".
        setText(count > 99 ? "99+" : String.valueOf(count));
        // The text is set even when hiding, so a badge of -3 holds "-3" while it is GONE.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
