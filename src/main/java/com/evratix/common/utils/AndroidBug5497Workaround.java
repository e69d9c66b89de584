/*
 * Hooks a global-layout listener on the first child of the activity's content frame. On each
 * layout pass it compares the bottom of the window's visible frame with the last value seen, and
 * only on a change writes that value as the child's height and requests a new layout.
 * assistActivity must run after the content view is set, because the constructor reads the child
 * at once.
 */
package com.evratix.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * For a page laid out under a see-through status bar the window does not shrink for the soft
 * keyboard (Android issue 5497): this sets the content's height to the part of the window that the
 * keyboard leaves free, whenever that changes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChildOfContent);
    }

    private void resizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        // Uses bottom rather than height: the top stays under the see-through status bar, so the
        // child spans from the window's top down to the keyboard's edge.
        int usableHeight = visible.bottom;
        if (usableHeight != mUsableHeightPrevious) {
            mLayoutParams.height = usableHeight;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
