/*
 * Draws a left-aligned bar whose width is the stored fraction of the view's width; setProgress
 * stores the fraction and asks for a redraw.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of how much of the longest video allowed has been recorded.
 */
public class ProgressView extends View {

    private final Paint mPaint = new Paint();
    private float mProgress;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress from 0 to 1
     */
    public void setProgress(float progress) {
        // The value is not clamped; invalidate() schedules onDraw to show it.
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(0xFFFF4081);
        // At width 1080 and progress 0.5 the bar fills 540 px; at 0 it draws nothing.
        canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
    }
}
