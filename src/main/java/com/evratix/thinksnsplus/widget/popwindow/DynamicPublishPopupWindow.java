/*
 * Uses the shared ppw_action layout of ActionPopupWindow and fills its description and six item
 * rows from a circle list. showCenter centres it. The Builder sets the layout and fills in a
 * bottom text when none was given.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.view.Gravity;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

import java.util.List;

/**
 * Shown once a dynamic is published: the circles it went to, and a button to close.
 */
public class DynamicPublishPopupWindow extends ActionPopupWindow {

    /**
     * The six item rows of ppw_action, in order. Circles past the sixth are not shown.
     */
    private static final int[] CIRCLE_ROW_IDS = {R.id.tv_ppw_item1, R.id.tv_ppw_item2, R.id.tv_ppw_item3,
            R.id.tv_ppw_item4, R.id.tv_ppw_item5, R.id.tv_ppw_item6};

    protected DynamicPublishPopupWindow(Builder builder) {
        super(builder);
    }

    /**
     * Lists the circles (up to six) under a line saying the dynamic went to them.
     */
    public void setCircleList(List<CircleListBean> circles) {
        // With a null or empty list, the description and every row are bound with null text.
        boolean any = circles != null && !circles.isEmpty();
        bindText(R.id.tv_ppw_des, any ? mActivity.getString(R.string.widget_published_to) : null, null);
        for (int i = 0; i < CIRCLE_ROW_IDS.length; i++) {
            // any is tested first, so circles.size() is never read for a null list. Rows past the
            // list's end get null.
            bindText(CIRCLE_ROW_IDS[i], any && i < circles.size() ? circles.get(i).getName() : null, null);
        }
    }

    public void showCenter() {
        showAt(Gravity.CENTER);
    }

    public static class Builder extends ActionPopupWindow.BaseBuilder<Builder> {
        @Override
        public DynamicPublishPopupWindow build() {
            contentViewId = R.layout.ppw_action;
            if (bottomStr == null) {
                bottomStr = activity.getString(R.string.widget_got_it);
            }
            return new DynamicPublishPopupWindow(this);
        }
    }
}
