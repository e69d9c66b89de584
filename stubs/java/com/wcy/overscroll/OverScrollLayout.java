package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Replacement for the OverScroll library's OverScrollLayout (no registry serves the library): a
 * vertical layout whose content can be pulled past its top or bottom end, once the content cannot
 * scroll further that way, and springs back on release. Each end can be turned off.
 */
public class OverScrollLayout extends LinearLayout {

    private static final float DAMPING = 0.5f;

    private final int touchSlop;
    private boolean topOverScrollEnable = true;
    private boolean bottomOverScrollEnable = true;
    private boolean dragging;
    private float downY;
    private float startY;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBottomOverScrollEnable(boolean enable) {
        bottomOverScrollEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getChildAt(0);
                if (content != null && Math.abs(dy) > touchSlop
                        && ((dy > 0 && topOverScrollEnable && !content.canScrollVertically(-1))
                        || (dy < 0 && bottomOverScrollEnable && !content.canScrollVertically(1)))) {
                    dragging = true;
                    startY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(event);
                }
                float offset = (event.getY() - startY) * DAMPING;
                if ((offset > 0 && !topOverScrollEnable) || (offset < 0 && !bottomOverScrollEnable)) {
                    offset = 0;
                }
                setContentOffset(offset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setContentOffset(0, true);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void setContentOffset(float offset, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            if (animate) {
                getChildAt(i).animate().translationY(offset).setDuration(200).start();
            } else {
                getChildAt(i).setTranslationY(offset);
            }
        }
    }
}
