/*
 * Circle row variant for a newest post with two images: it reuses the base header and post
 * binding, then fills two image slots. Returning 2 from getImageCount makes the base
 * isZeroImageType choose this delegate.
 */
package com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate;

import android.content.Context;

import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CircleListTwoImageItem extends CircleListBaseItem {

    public CircleListTwoImageItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_two_image;
    }

    @Override
    public void bindCircleItem(ViewHolder holder, CircleListBean circleBean, CircleListBean circleListBean1, int position, int item) {
        super.bindCircleItem(holder, circleBean, circleListBean1, position, item);

    }

    @Override
    protected void bindDynamicContent(ViewHolder holder, CircleListBean circleBean, int position) {
        super.bindDynamicContent(holder, circleBean, position);
        // 帖子内容
        DynamicDetailBean mDynamicDetailBean = circleBean.getPost_new().get(0);

        // Indexes 0 and 1 stay in range because this delegate is chosen only when the image list
        // is null or has two entries, and bindImage skips a null list.
        bindImage(holder, (FilterImageView) holder.getView(R.id.siv_0), mDynamicDetailBean, 0, 1);
        bindImage(holder, (FilterImageView) holder.getView(R.id.siv_1), mDynamicDetailBean, 1, 1);
    }

    @Override
    protected int getImageCount() {
        return 2;
    }
}
