/*
 * Shows the home feed list with an extra header that holds a group of animated plane images. The
 * header is built once in initView and added to the list wrapper. The planes replay a staggered
 * animation after each first-page load, and also whenever scrolling moves the blue plane's
 * on-screen top from 250 pixels or above to below that line. Tapping the plane frame asks the
 * presenter for the plane dynamic. planeBelowFold is the state that the scroll listener uses to
 * detect that crossing.
 */
package com.evratix.thinksnsplus.modules.home.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeDynamicListFragment extends DynamicFragment {

    View planeView;

    @BindView(R.id.view_default_tab)
    View mTabBgView;

    /**
     * Starts true, so the scroll listener replays the animation only after the plane has first
     * moved to 250 or above and then comes back below it.
     */
    private boolean planeBelowFold = true;

    /**
     * Sets the listener directly on the new instance and stores the feed type in the arguments
     * under the key dynamic_type.
     */
    public static HomeDynamicListFragment createWithType(String type, OnCommentClickListener commentClickListener) {
        HomeDynamicListFragment dynamicListFragment = new HomeDynamicListFragment();
        dynamicListFragment.setOnCommentClickListener(commentClickListener);
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type", type);
        dynamicListFragment.setArguments(bundle);
        return dynamicListFragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home_dynamic_story;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initHeaderView();
        shouldPadEmptyView();
        // Plays the animation only when the position changes from at-or-above to below the line,
        // e.g. y going 200 then 260 triggers once, while 260 then 300 does nothing.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Replay the plane animation whenever the header comes back into view
                int location[] = new int[2];
                planeView.findViewById(R.id.iv_place_blue).getLocationOnScreen(location);
                boolean below = location[1] > 250 ? true : false;
                if (planeBelowFold != below) {
                    planeBelowFold = below;
                    if (below) {
                        startPlaneAnimation();
                    }
                }
            }
        });

    }

    private void initHeaderView() {
        // Inflated with no parent, so the plane frame gets explicit params below: full width and
        // 300dp tall.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_dynamic_story_header, null);
        planeView = headerView.findViewById(R.id.fl_plane);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(getContext(), 300));
        planeView.setLayoutParams(params);
        headerView.findViewById(R.id.ll_home_tip).setOnClickListener(v -> startActivity(new Intent(mActivity, MaskRuleActivity.class)));
        mHeaderAndFooterWrapper.addHeaderView(headerView);
        // Passes the wrapper's header and footer counts to the item decoration once the header has
        // been added.
        mItemDecoration.setHeaderCount(mHeaderAndFooterWrapper.getHeadersCount());
        mItemDecoration.setFooterCount(mHeaderAndFooterWrapper.getFootersCount());
        planeView.setOnClickListener(v -> mPresenter.getPlaneDynamic());
    }

    protected boolean shouldPadEmptyView() {
        return false;
    }

    /**
     * Two delayed posts on the plane view stagger the animations: the blue and both red planes
     * start after 500ms, and the green and yellow planes after 1500ms.
     */
    private void startPlaneAnimation() {
        planeView.postDelayed(() -> {
            planeView.findViewById(R.id.iv_place_blue).startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.plane_blue));
            planeView.findViewById(R.id.iv_plane_red_top).startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.plane_red_top));
            planeView.findViewById(R.id.iv_plane_red_bottom).startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.plane_red_bottom));
        }, 500);
        planeView.postDelayed(() -> {
            planeView.findViewById(R.id.iv_plane_green).startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.plane_green));
            planeView.findViewById(R.id.iv_plane_yellow).startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.plane_yellow));
        }, 1500);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicDetailBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // Only a refresh replays the animation, and appending a further page leaves it alone.
        if (!isLoadMore) {
            startPlaneAnimation();
        }
    }

    @Override
    public void setEmptyViewVisiable(boolean show) {
        super.setEmptyViewVisiable(show);
        // Pads the top of the empty view by four fifths of the screen width, e.g. a 1080 px wide
        // screen gives 864 px. This happens only when shouldPadEmptyView returns true, which it
        // does not here.
        if (mEmptyView != null && shouldPadEmptyView()) {
            mEmptyView.setPadding(0, DeviceUtils.getScreenWidth(mActivity) * 4 / 5, 0, 0);
        }
    }
}
