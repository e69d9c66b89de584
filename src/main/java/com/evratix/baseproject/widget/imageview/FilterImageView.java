/*
 * Image view that darkens its picture while pressed and can draw a small text label in its
 * bottom-right corner. Two flags pick the label, and GIF wins when both are set. onDraw paints the
 * label over the image on every draw, so each setter only needs invalidate to show or hide it.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.evratix.thinksnsplus.R;

/**
 * An image view that darkens while pressed and can mark its picture as a GIF or a long image
 * with a small label in the bottom-right corner.
 */
public class FilterImageView extends AppCompatImageView {

    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowGifTag;
    private boolean mShowLongImageTag;

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10sp in pixels, so the label follows the user's font scale.
        mTagPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIshowGifTag(boolean showGifTag) {
        mShowGifTag = showGifTag;
        invalidate();
    }

    public void showLongImageTag(boolean showLongImageTag) {
        mShowLongImageTag = showLongImageTag;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Black at alpha 0x33 is drawn over the picture's own pixels only, so transparent
            // areas stay clear; leaving the pressed state removes it.
            setColorFilter(0x33000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String tag = mShowGifTag ? getContext().getString(R.string.widget_gif_tag)
                : mShowLongImageTag ? getContext().getString(R.string.widget_long_image_tag) : null;
        if (tag == null) {
            return;
        }
        // The label box is the text plus a third of the text size on each side. For example, a 30
        // px text size gives pad 10, a box 50 px high and the text width + 20 px wide, flush with
        // the bottom-right corner.
        float pad = mTagPaint.getTextSize() / 3;
        float right = getWidth();
        float bottom = getHeight();
        float left = right - mTagPaint.measureText(tag) - 2 * pad;
        float top = bottom - mTagPaint.getTextSize() - 2 * pad;
        // The same paint draws a translucent black backdrop first, then switches to white for the
        // text.
        mTagPaint.setColor(0x80000000);
        canvas.drawRect(left, top, right, bottom, mTagPaint);
        mTagPaint.setColor(Color.WHITE);
        // The baseline sits pad plus the font's descent above the bottom, so descenders stay
        // inside the box.
        canvas.drawText(tag, left + pad, bottom - pad - mTagPaint.descent(), mTagPaint);
    }
}
