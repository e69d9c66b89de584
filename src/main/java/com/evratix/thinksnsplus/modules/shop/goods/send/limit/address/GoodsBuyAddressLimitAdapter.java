/*
 * Shows region names in one text color and lets the screen move regions between lists by inserting
 * or removing them by index; every change rebinds the whole list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Regions as tags (all regions, or the ones the goods don't ship to); items move between the two.
 */
public class GoodsBuyAddressLimitAdapter extends CommonAdapter<String> {

    /**
     * Resolved once at construction, so every region in this adapter shares it.
     */
    private final int mTextColor;

    public GoodsBuyAddressLimitAdapter(Context context, List<String> datas) {
        // Uses important_for_content unless the caller gives another color.
        this(context, datas, R.color.important_for_content);
    }

    public GoodsBuyAddressLimitAdapter(Context context, List<String> datas, int textColorRes) {
        super(context, R.layout.item_goods_limit_area, datas);
        // Expects a color resource id, not a color value.
        mTextColor = ContextCompat.getColor(context, textColorRes);
    }

    @Override
    protected void convert(ViewHolder holder, String area, int position) {
        TextView name = holder.getView(R.id.tv_goods_limit_area);
        name.setText(area);
        name.setTextColor(mTextColor);
    }

    public void addItem(String area) {
        // Appends at the end.
        addItem(area, mDatas.size());
    }

    public void addItem(String area, int position) {
        // The position must be 0 to size, or List.add throws IndexOutOfBoundsException.
        mDatas.add(position, area);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes by index, so it must be 0 to size - 1. An index after the removed one now points
        // at the next region.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
