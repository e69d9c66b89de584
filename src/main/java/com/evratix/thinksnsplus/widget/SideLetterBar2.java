/*
 * A vertical column of letters split into equal-height cells. A touch maps its y position to a
 * cell, reports the letter to the listener only when the cell changes, and shows it in the
 * overlay. Lifting or cancelling the touch clears the choice and hides the overlay. The chosen
 * letter is drawn bold until then.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The column of index letters beside a list: touching a letter tells the listener and shows the
 * letter in the overlay until the finger leaves.
 */
public class SideLetterBar2 extends View {

    private String[] mLetters = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The index of the touched letter, or -1 when none is held.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnLetterChangedListener mListener;

    public SideLetterBar2(Context context) {
        this(context, null);
    }

    public SideLetterBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setmLetters(String[] letters) {
        mLetters = letters == null ? new String[0] : letters;
        // The choice is cleared because an old index may not fit the new letters. The view is not
        // invalidated here, so the new letters appear at the next redraw.
        mChoose = -1;
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // Each letter is centred in its cell; subtracting half of descent plus ascent moves the
        // baseline so the glyphs sit in the middle.
        float cell = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(mLetters[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            // With no letters the touch is not consumed, so it passes to the views behind.
            return false;
        }
        // For example, a 260 px bar with 26 letters and a touch at y 55 gives 55 / 260 * 26 = 5.5,
        // which truncates to 5. Touches above or below the bar give an index outside the range.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                break;
            default:
                // Moving within the same cell, or outside the bar, keeps the current letter and
                // sends no new callback.
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(mLetters[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setText(mLetters[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                }
                break;
        }
        // Redraws after every event so the bold letter follows the finger. Returning true keeps
        // the rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
