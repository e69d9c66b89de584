/*
 * Draws a collected circle post as a row of three pictures in three columns, filling the layout's
 * three picture slots after the shared row content.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row for a collected circle post with 3 images, in 3 columns.
 */
public class CircleThreeImageItem extends BaseCollectCircleItem {

    public CircleThreeImageItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_three_image;
    }

    @Override
    public int getImageCount() {
        return 3;
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        super.bindContent(holder, nextBean, position);
        // Slot siv_N takes the post's picture at index N; indexes 0 to 2 must stay in step with
        // getImageCount() and the layout's view ids.
        bindImage(holder, holder.getView(R.id.siv_0), nextBean, 0, 1);
        bindImage(holder, holder.getView(R.id.siv_1), nextBean, 1, 1);
        bindImage(holder, holder.getView(R.id.siv_2), nextBean, 2, 1);
    }
}
