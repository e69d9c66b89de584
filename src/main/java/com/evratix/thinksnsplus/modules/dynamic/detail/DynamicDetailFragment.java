/*
 * Shows a dynamic's detail page: its author, time, content and like count in a list header above
 * its comments, with the comment input below. It reuses the comment fragment's list, paging,
 * sending and count handling, drops the bottom sheet, and asks the server for the full dynamic
 * once data loads. Each updateDynamic redraws the header from the dynamic now held.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;

/**
 * The detail page of a dynamic: the dynamic above its comments, with the input to comment. The
 * content of a dynamic behind a paid node that the user has not paid for is not shown.
 */
public class DynamicDetailFragment extends DynamicCommentFragment {

    /**
     * Inflated before the list is set up and added as the list's header, so it scrolls with the
     * comments.
     */
    private View mHeaderView;

    public static DynamicDetailFragment newInstance(Bundle bundle) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    /**
     * The dynamic heads the list of its comments.
     */
    @Override
    protected void initView(View rootView) {
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_detail_header, null);
        super.initView(rootView);
        mHeaderAndFooterWrapper.addHeaderView(mHeaderView);
        // The count label sits in the header, so it replaces any count view the base found in the
        // page body.
        mTvCommentCount = mHeaderView.findViewById(R.id.tv_comment_count);
        mHeaderView.findViewById(R.id.tv_dynamic_detail_like).setOnClickListener(v -> mPresenter.handleLike());
        // The header is filled from the dynamic passed in, which may carry only its id until the
        // server answers.
        showDynamic();
    }

    /**
     * The page is no sheet.
     */
    @Override
    protected void initBottomSheet(View rootView) {
    }

    /**
     * No empty view covers the dynamic while it has no comments.
     */
    @Override
    protected void setEmptyViewVisiable(boolean visible) {
        // Whatever the caller asks, the empty view stays hidden.
        super.setEmptyViewVisiable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The server's copy comes back through updateDynamic, which redraws the header.
        mPresenter.requestDynamicDetail();
    }

    @Override
    public void updateDynamic(DynamicDetailBean dynamic) {
        super.updateDynamic(dynamic);
        showDynamic();
    }

    private void showDynamic() {
        // A mask's name is shown in place of the author's; with neither a mask nor user info, the
        // name is empty.
        String name = mDynamicDetailBean.getMask() != null ? mDynamicDetailBean.getMask().getMask_name()
                : mDynamicDetailBean.getUserInfoBean() != null ? mDynamicDetailBean.getUserInfoBean().getName() : "";
        ((TextView) mHeaderView.findViewById(R.id.tv_name)).setText(name);
        ((TextView) mHeaderView.findViewById(R.id.tv_time)).setText(mDynamicDetailBean.getCreated_at());
        // Content counts as paid when there is no paid node, or when the node is marked paid;
        // otherwise a notice takes its place.
        boolean paid = mDynamicDetailBean.getPaid_node() == null || mDynamicDetailBean.getPaid_node().isPaid();
        ((TextView) mHeaderView.findViewById(R.id.tv_content)).setText(paid ? mDynamicDetailBean.getFriendlyContent()
                : getString(R.string.dynamic_detail_paid_content));
        TextView like = mHeaderView.findViewById(R.id.tv_dynamic_detail_like);
        like.setText(getString(R.string.dynamic_detail_like_count, mDynamicDetailBean.getFeed_digg_count()));
        // The selected state marks a dynamic the user has already liked.
        like.setSelected(mDynamicDetailBean.isHas_digg());
        // The count and input hint are redrawn too, since an updated dynamic may carry a new count
        // or toll.
        showCommentState();
    }
}
