/*
 * Image view that clips whatever it draws to a circle or a rounded rectangle. On every draw it
 * builds a path from the current size and clips the canvas before the normal image drawing runs.
 * The type and the corner radius are its only state, and their setters invalidate so the next draw
 * picks them up.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * An image view clipped to a circle or to a rectangle with rounded corners, whatever drawable it
 * shows.
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private int mType = TYPE_ROUND;
    private float mBorderRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default corner radius is 10dp, for example 20 px at density 2.
        mBorderRadius = dp(10);
    }

    public void setType(int type) {
        // Any value other than TYPE_CIRCLE draws as a rounded rectangle.
        mType = type;
        invalidate();
    }

    /**
     * The corner radius in dp, used by the round type.
     */
    public void setBorderRadius(int borderRadius) {
        mBorderRadius = dp(borderRadius);
        invalidate();
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        if (mType == TYPE_CIRCLE) {
            // The circle is centred, with a radius of half the shorter side. For example, a 200 by
            // 100 view gives centre (100, 50) and radius 50, leaving the side strips empty.
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, getWidth(), getHeight());
            mClipPath.addRoundRect(mRect, mBorderRadius, mBorderRadius, Path.Direction.CW);
        }
        // Saving and restoring around the clip limits it to the image drawing, so later drawing on
        // this canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
