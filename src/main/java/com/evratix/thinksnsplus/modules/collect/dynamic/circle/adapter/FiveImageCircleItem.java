/*
 * Renders a collected circle post with five images: after the base binding it fills siv_0 through
 * siv_4 from the post's images, reporting five images in three columns.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FiveImageCircleItem extends BaseCollectCircleItem {
    public FiveImageCircleItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_five_image;
    }

    @Override
    public int getImageCount() {
        return 5;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    protected void bindContent(ViewHolder holder, DynamicDetailBean nextBean, int position) {
        // super runs first; the images are then bound by index, so view siv_n shows image n and a
        // sixth image would have no view.
        super.bindContent(holder, nextBean, position);
        bindImage(holder, holder.getView(R.id.siv_0), nextBean, 0, 1);
        bindImage(holder, holder.getView(R.id.siv_1), nextBean, 1, 1);
        bindImage(holder, holder.getView(R.id.siv_2), nextBean, 2, 1);
        bindImage(holder, holder.getView(R.id.siv_3), nextBean, 3, 1);
        bindImage(holder, holder.getView(R.id.siv_4), nextBean, 4, 1);
    }
}
