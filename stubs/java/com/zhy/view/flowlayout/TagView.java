package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Replacement for hongyang's flowlayout TagView (no registry serves the library): the checkable
 * frame a TagFlowLayout puts around each tag, passing its checked state on as the tag's
 * selected state.
 */
public class TagView extends FrameLayout implements Checkable {

    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (isChecked != checked) {
            isChecked = checked;
            // This stub marks the tag's child as selected. Unlike the library's TagView, it adds
            // no state_checked to the drawable state, so selectors that key on checked do not
            // react.
            getTagView().setSelected(checked);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
