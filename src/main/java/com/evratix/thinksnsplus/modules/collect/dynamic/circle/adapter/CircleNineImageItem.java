/*
 * Lays out a collected circle post that has nine pictures. The base class binds the shared content
 * first, then image views siv_0 to siv_8 each get the picture of the same index, laid out three
 * per row.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row for a collected circle post with 9 images, in 3 columns.
 */
public class CircleNineImageItem extends BaseCollectCircleItem {

    public CircleNineImageItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_nine_image;
    }

    @Override
    public int getImageCount() {
        // Must match the nine image slots bound in bindContent.
        return 9;
    }

    @Override
    protected int getColumnCount() {
        // Three columns turn the nine pictures into a 3 by 3 grid.
        return 3;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        super.bindContent(holder, nextBean, position);
        // The shared parts are bound first; then slots 0 to 8 get pictures 0 to 8 in order, each
        // with the same final argument of 1 that the other row kinds use.
        bindImage(holder, holder.getView(R.id.siv_0), nextBean, 0, 1);
        bindImage(holder, holder.getView(R.id.siv_1), nextBean, 1, 1);
        bindImage(holder, holder.getView(R.id.siv_2), nextBean, 2, 1);
        bindImage(holder, holder.getView(R.id.siv_3), nextBean, 3, 1);
        bindImage(holder, holder.getView(R.id.siv_4), nextBean, 4, 1);
        bindImage(holder, holder.getView(R.id.siv_5), nextBean, 5, 1);
        bindImage(holder, holder.getView(R.id.siv_6), nextBean, 6, 1);
        bindImage(holder, holder.getView(R.id.siv_7), nextBean, 7, 1);
        bindImage(holder, holder.getView(R.id.siv_8), nextBean, 8, 1);
    }
}
