/*
 * setData builds one TextView per choice, in list order, and gives each a click that calls choose
 * with its index. choose then marks that child selected and coloured and tells the listener. A
 * child's index is its position, and choose casts every child to TextView, so the children must be
 * only those that setData adds.
 */
package com.evratix.thinksnsplus.widget.chooseview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * The row of choices (ChooseDataBean) of which one is picked, e.g. a recharge amount.
 */
public class SingleChooseView extends LinearLayout {

    private OnItemChooseChangeListener mOnItemChooseChangeListener;

    public SingleChooseView(Context context) {
        super(context);
    }

    public SingleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the choices, none of them picked.
     */
    public void setData(List<ChooseDataBean> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(datas.get(i).getText());
            item.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.spacing_normal), 0);
            // A copy for each item, because the lambda can capture only an effectively final value
            // and i changes.
            int position = i;
            item.setOnClickListener(v -> choose(position, datas.get(position)));
            addView(item);
        }
        // Position -1 matches no child, so every item gets the unselected colour. The null data
        // keeps the listener from being told.
        choose(-1, null);
    }

    private void choose(int position, ChooseDataBean data) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.important_for_content : R.color.colorW3));
        }
        // Clicking the item that is already picked tells the listener again, with the same
        // position.
        if (data != null && mOnItemChooseChangeListener != null) {
            mOnItemChooseChangeListener.onItemChooseChanged(position, data);
        }
    }

    public void setOnItemChooseChangeListener(OnItemChooseChangeListener onItemChooseChangeListener) {
        mOnItemChooseChangeListener = onItemChooseChangeListener;
    }

    public interface OnItemChooseChangeListener {
        void onItemChooseChanged(int position, ChooseDataBean dataBean);
    }
}
