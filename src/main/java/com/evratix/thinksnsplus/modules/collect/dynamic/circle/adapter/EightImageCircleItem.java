/*
 * Renders a collected circle post with eight images. It reuses the base binding for header, text
 * and buttons, then fills eight image views, siv_0 through siv_7, from the post's images, and
 * reports eight images and three columns.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class EightImageCircleItem extends BaseCollectCircleItem {

    public EightImageCircleItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_eight_image;
    }

    @Override
    public int getImageCount() {
        return 8;
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        // super runs first so the text, counters and listeners are bound before the images are
        // added.
        super.bindContent(holder, nextBean, position);
        // Each call binds the image at the given index into the matching view, so view siv_n shows
        // image n.
        bindImage(holder, holder.getView(R.id.siv_0), nextBean, 0, 1);
        bindImage(holder, holder.getView(R.id.siv_1), nextBean, 1, 1);
        bindImage(holder, holder.getView(R.id.siv_2), nextBean, 2, 1);
        bindImage(holder, holder.getView(R.id.siv_3), nextBean, 3, 1);
        bindImage(holder, holder.getView(R.id.siv_4), nextBean, 4, 1);
        bindImage(holder, holder.getView(R.id.siv_5), nextBean, 5, 1);
        bindImage(holder, holder.getView(R.id.siv_6), nextBean, 6, 1);
        bindImage(holder, holder.getView(R.id.siv_7), nextBean, 7, 1);
    }


}
