/*
 * Draws a spinning 270-degree arc over the left of a normal button while loading is on. Each draw
 * advances the arc and schedules the next frame, so the spin continues until
 * handleAnimation(false) ends the redraw loop.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that can show a spinning arc at its left while a request is in progress.
 */
public class LoadingButton extends AppCompatButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private boolean mLoading;
    private float mAngle;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Starts (true) or stops (false) the loading spinner.
     */
    public void handleAnimation(boolean loading) {
        mLoading = loading;
        // On true, this redraw starts the frame loop in onDraw; on false, the next draw skips the
        // arc.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLoading) {
            return;
        }
        // The arc sits in a square one third of the button's height, centred vertically and offset
        // one size from the left padding. For example, a height of 90 px gives size 30, top 30 and
        // left = padding + 30.
        float size = getHeight() / 3f;
        float top = (getHeight() - size) / 2;
        float left = getPaddingLeft() + size;
        mArcRect.set(left, top, left + size, top + size);
        mPaint.setColor(getCurrentTextColor());
        canvas.drawArc(mArcRect, mAngle, 270, false, mPaint);
        // At 10 degrees per frame, a full turn takes 36 frames; the modulo keeps the start angle
        // between 0 and 350.
        mAngle = (mAngle + 10) % 360;
        // Requesting another frame here keeps the spin going; once mLoading is false, the early
        // return ends the loop.
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
