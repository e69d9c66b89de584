/*
 * Binds each goods category's name to a tag and marks the chosen one through the view's selected
 * state.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.content.Context;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The goods categories to publish under; the chosen one stands out.
 */
public class ChooseCategoriesAdapter extends CommonAdapter<GoodsCategoriesBean> {

    public ChooseCategoriesAdapter(Context context, List<GoodsCategoriesBean> datas) {
        super(context, R.layout.item_goods_send_category, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsCategoriesBean category, int position) {
        TextView name = holder.getView(R.id.tv_goods_category);
        name.setText(category.getName());
        // The selected state follows getIsChoosed on every bind, so calling notifyDataSetChanged
        // after changing the choice is what updates the tags.
        name.setSelected(category.getIsChoosed());
    }
}
