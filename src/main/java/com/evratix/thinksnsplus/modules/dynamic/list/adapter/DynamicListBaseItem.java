package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import android.content.Context;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A dynamic in a list: its author (or mask), time and content. The row opens the dynamic's
 * detail; the more button hands the dynamic to the listener.
 */
public class DynamicListBaseItem implements ItemViewDelegate<DynamicDetailBean> {

    protected final Context mContext;
    private final OnMoreClickListener mOnMoreClickListener;

    public DynamicListBaseItem(Context context, OnMoreClickListener onMoreClickListener) {
        mContext = context;
        mOnMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_base;
    }

    /**
     * Every row: the list adds its other row kinds (e.g. the refresh row) before this one.
     */
    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCounts) {
        String name = dynamic.getMask() != null ? dynamic.getMask().getMask_name()
                : dynamic.getUserInfoBean() != null ? dynamic.getUserInfoBean().getName() : "";
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_time, dynamic.getCreated_at());
        holder.setText(R.id.tv_content, dynamic.getFriendlyContent());
        holder.getConvertView().setOnClickListener(v -> DynamicDetailActivity.start(mContext, dynamic.getId()));
        holder.setOnClickListener(R.id.iv_more, v -> mOnMoreClickListener.onMoreClick(dynamic));
    }

    public interface OnMoreClickListener {
        void onMoreClick(DynamicDetailBean dynamic);
    }

    /**
     * A tap on an action of a row's menu: index 0 collect, 1 like, 2 comment, 4 share, 5 more.
     */
    public interface OnMenuItemClickLisitener {
        void onMenuItemClick(View view, int position, int index);
    }

    /**
     * A tap on the picture at position of a row's dynamic.
     */
    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position);
    }
}
