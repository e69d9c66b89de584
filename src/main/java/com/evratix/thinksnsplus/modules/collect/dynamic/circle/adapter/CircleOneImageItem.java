/*
 * Lays out a collected circle post that has one picture. The base class binds the shared content,
 * then siv_0 gets the first picture across a single column.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row for a collected circle post with 1 image, in 1 column.
 */
public class CircleOneImageItem extends BaseCollectCircleItem {

    public CircleOneImageItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_one_image;
    }

    @Override
    public int getImageCount() {
        // Must match the single image slot bound in bindContent.
        return 1;
    }

    @Override
    protected int getColumnCount() {
        // One column lets the only picture span the row.
        return 1;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        super.bindContent(holder, nextBean, position);
        // The shared parts are bound first; picture 0 goes to siv_0 with the same final argument
        // as the other row kinds.
        bindImage(holder, holder.getView(R.id.siv_0), nextBean, 0, 1);
    }
}
