/*
 * Detects taps that land between or past the list's items. Every touch event is fed to a
 * GestureDetector before the normal RecyclerView handling. On a single tap-up it checks whether
 * any child lies under the point, and if none does and a listener is set, it calls onBlickClick.
 */
package com.evratix.baseproject.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A RecyclerView that reports taps on its empty area, where no item lies.
 */
public class BlankClickRecycleView extends RecyclerView {

    private BlankClickListener mBlankListener;
    private final GestureDetector mDetector;

    public BlankClickRecycleView(Context context) {
        this(context, null);
    }

    public BlankClickRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mBlankListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    mBlankListener.onBlickClick();
                }
                return false;
            }
        });
    }

    public void setBlankListener(BlankClickListener listener) {
        mBlankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector only watches and its result is dropped, so every event still reaches the
        // RecyclerView and scrolling and item touches work unchanged.
        mDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public interface BlankClickListener {
        void onBlickClick();
    }
}
