/*
 * Shows the selectable masks in a three-column grid under a header holding the last-used mask.
 * Tapping any mask, in the grid or the header, goes through selectMask. selectMask stores the bean
 * under "latest_mask", returns it as a Parcelable extra with RESULT_OK and finishes the activity.
 * The presenter fills the header through showLastMask and the grid through the list callbacks. It
 * loads when the fragment becomes visible with an empty list.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.recycleviewdecoration.GridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MaskBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ChooseMaskFragment extends TSListFragment<ChooseMaskContract.Presenter, MaskBean> implements ChooseMaskContract.View {
    /**
     * This key is written by selectMask, and callers must read the chosen mask back under it.
     */
    public static final String RESULT_DATA_KEY = "RESULT_DATA";
    private ImageView avatarView;//头像
    private TextView nameView;//面具昵称
    private View lastMaskLayout;
    private TextView lastTitleView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The header is inflated without a parent, so its root layout params are not taken from a
        // container.
        View headView = mLayoutInflater.inflate(R.layout.view_choose_mask_list_head, null, false);
        nameView = (TextView) headView.findViewById(R.id.tv_mask_name);
        avatarView = (ImageView) headView.findViewById(R.id.iv_head_icon);
        lastMaskLayout = headView.findViewById(R.id.ll_last_mask);
        lastTitleView = (TextView) headView.findViewById(R.id.tv_lask_title);
        // Adding the header through the wrapper keeps it above the grid items and outside
        // mListDatas.
        mHeaderAndFooterWrapper.addHeaderView(headView);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Computed once when the adapter is built. For example, a 1080 px wide screen gives 360 px
        // per cell, which matches the three grid columns.
        final int itemWidth = DeviceUtils.getScreenWidth(mActivity) / 3;
        return new CommonAdapter<MaskBean>(mActivity, R.layout.item_user_mask, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, MaskBean maskBean, int position) {
                bindMask(holder, maskBean, position);
            }

            protected void bindMask(ViewHolder holder, MaskBean bean, int position) {
                // Forces each recycled cell to the fixed third-of-screen width, whatever the item
                // layout declares.
                holder.getConvertView().getLayoutParams().width = itemWidth;
                holder.setText(R.id.tv_mask_name, bean.getMask_name());
                ImageUtils.loadCircleImageDefault(holder.getImageViwe(R.id.iv_head_icon), bean.getIcon(), R.mipmap.mask, R.mipmap.mask);
                // The lambda captures this row's bean, so a recycled view is rebound to its new
                // mask on each convert.
                holder.getConvertView().setOnClickListener(view -> selectMask(bean));
            }
        };
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.choose_mask);
    }

    @Override
    public void showLastMask(MaskBean lastMask) {
        // Both the layout and its title are hidden together, so no empty "last mask" heading is
        // left behind.
        if (lastMask == null) {
            lastMaskLayout.setVisibility(View.GONE);
            lastTitleView.setVisibility(View.GONE);
        } else {
            lastMaskLayout.setVisibility(View.VISIBLE);
            lastTitleView.setVisibility(View.VISIBLE);
            nameView.setText(lastMask.getMask_name());
            ImageUtils.loadCircleImageDefault(avatarView, lastMask.getIcon(), R.mipmap.mask, R.mipmap.mask);
            // The listener is replaced on every call, so a tap always selects the most recently
            // shown lastMask.
            lastMaskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectMask(lastMask);
                }
            });
        }
    }

    private void selectMask(MaskBean bean) {
        // The presenter reads this same "latest_mask" entry first on the next load, so the latest
        // pick here overrides the server's last mask.
        SharePreferenceUtils.saveObject(mActivity, "latest_mask", bean);
        Intent intent = new Intent();
        // The cast throws ClassCastException at runtime unless MaskBean implements Parcelable.
        intent.putExtra(RESULT_DATA_KEY, (Parcelable) bean);
        // The result must be set before finish so that it is delivered to the caller.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, matching the screen-width-divided-by-three item width in getAdapter.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The 15 dp spacing is converted to pixels for the current screen density.
        return new GridDecoration(0, ConvertUtils.dp2px(mActivity, 15));
    }

    @Override
    protected int setListBackColor() {
        return R.color.white;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Disabled because the presenter fetches the whole mask list in one request and ignores
        // maxId.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter can still be null if the hint arrives before injection, and the presenter's
        // auto-load is then skipped.
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }
}
