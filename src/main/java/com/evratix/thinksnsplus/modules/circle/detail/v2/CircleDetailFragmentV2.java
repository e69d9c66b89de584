/*
 * initView takes the circle bean from the arguments, or builds one holding only the id, and draws
 * it at once; initData then asks the presenter for the full circle. Results come back through the
 * contract methods, which keep the circle in mCircleListBean and the modules in mModules. The
 * module list drives the pager. Every change calls notifyDataSetChanged, which rebuilds all pages
 * and reattaches the long-press rename listener to each tab. The add-module link is visible only
 * for the creator, and that visibility is also the check used before allowing a rename.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleDetailModuleBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.circle.detail.info.CircleInfoActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * A circle: its name, members and join state, and one page per module. Joined users post into
 * the circle; its creator adds modules and renames one by a long press on its tab. The toolbar's
 * right button opens the circle's info.
 */
public class CircleDetailFragmentV2 extends TSFragment<CircleDetailContractV2.Presenter>
        implements CircleDetailContractV2.View {

    /**
     * Argument keys read by initView; CIRCLE_ID is also reused inside each module page's own
     * bundle.
     */
    public static final String CIRCLE_BEAN = "circle_bean";
    public static final String CIRCLE_ID = "circle_id";

    @BindView(R.id.al_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.swipe_target)
    ViewPager mViewPager;
    @BindView(R.id.iv_send_post)
    ImageView mIvSendPost;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private TextView mTvMembers;
    private TextView mTvJoin;
    private TextView mTvAddModule;
    private TabLayout mTabLayout;

    /**
     * Never null after initView; replaced by each showCircleData call.
     */
    private CircleListBean mCircleListBean;
    /**
     * Modules in tab order. The adapter reads this list directly, so every change must be followed
     * by notifyDataSetChanged.
     */
    private final List<CircleDetailModuleBean> mModules = new ArrayList<>();

    /**
     * @param bundle CIRCLE_BEAN, or CIRCLE_ID when only the id is known
     */
    public static CircleDetailFragmentV2 newInstance(Bundle bundle) {
        CircleDetailFragmentV2 fragment = new CircleDetailFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_detail_v2;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.circle_info);
    }

    /**
     * Opens the circle's info: its members, QR card, rules, and the owner's edit.
     */
    @Override
    protected void setRightClick() {
        CircleInfoActivity.startCircleActivity(mActivity, mCircleListBean);
    }

    @Override
    protected void initView(View rootView) {
        // A passed bean is shown at once. Without one, a bean carrying only the id is built so
        // that getCircleId works before loading finishes.
        mCircleListBean = getArguments().getParcelable(CIRCLE_BEAN);
        if (mCircleListBean == null) {
            mCircleListBean = new CircleListBean();
            mCircleListBean.setId(getArguments().getLong(CIRCLE_ID));
        }
        mTvMembers = rootView.findViewById(R.id.tv_circle_members);
        mTvJoin = rootView.findViewById(R.id.tv_circle_join);
        mTvAddModule = rootView.findViewById(R.id.tv_add_module);
        mTabLayout = rootView.findViewById(R.id.tl_circle_module);
        mViewPager.setAdapter(new ModulePagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mTvJoin.setOnClickListener(v -> {
            // Tourists are stopped here. The current has_followed value tells the presenter
            // whether to leave (true) or join (false).
            if (!mPresenter.handleTouristControl()) {
                mPresenter.dealCircleJoinState(mCircleListBean.getHas_followed());
            }
        });
        // Id 0 marks a new module, so the dialog adds instead of renaming.
        mTvAddModule.setOnClickListener(v -> showModuleDialog(new CircleDetailModuleBean(0, null)));
        mIvSendPost.setOnClickListener(v -> {
            SendDynamicDataBean post = new SendDynamicDataBean();
            // The post is tied to this circle by using the circle id as its channel id.
            post.setDynamicBelong("topic");
            post.setDynamicChannlId(getCircleId());
            SendDynamicActivity.startToSendDynamicActivity(mActivity, post);
        });
        // Draws whatever is known now, at least the id; the full data arrives through initData.
        showCircleData(mCircleListBean);
    }

    @Override
    protected void initData() {
        mPresenter.getCircleDetail();
    }

    @Override
    public long getCircleId() {
        return mCircleListBean.getId();
    }

    @Override
    public CircleListBean getCurrentCircleDetailBean() {
        return mCircleListBean;
    }

    @Override
    public void showCircleData(CircleListBean circleListBean) {
        mCircleListBean = circleListBean;
        mEmptyView.setVisibility(View.GONE);
        setCenterText(circleListBean.getName());
        // Only the circle's creator sees the add link, and the tab long-press checks that same
        // visibility before renaming.
        mTvAddModule.setVisibility(circleListBean.getCreator_user_id() != null
                && circleListBean.getCreator_user_id() == AppApplication.getMyUserId() ? View.VISIBLE : View.GONE);
        updateFollowState();
    }

    @Override
    public void setCircleModule(List<CircleDetailModuleBean> modules) {
        mModules.clear();
        mModules.addAll(modules);
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmptyView(String message) {
        // The error state stays until a later showCircleData hides the empty view.
        mEmptyView.setErrorType(EmptyView.STATE_NETWORK_ERROR);
        mEmptyView.setErrorMessage(message);
    }

    @Override
    public void updateFollowState() {
        boolean joined = mCircleListBean.getHas_followed();
        // A pending application counts only while the user has not joined. For example, joined
        // false and applied true shows the applied label and disables the button, so no second
        // request can be sent.
        boolean applied = !joined && mCircleListBean.getHas_applied();
        mTvMembers.setText(getString(R.string.circle_detail_members_format, mCircleListBean.getFollowers_count()));
        mTvJoin.setText(joined ? R.string.circle_detail_leave : applied ? R.string.circle_detail_applied : R.string.follow_cricle);
        mTvJoin.setEnabled(!applied);
        // Only members get the post button.
        mIvSendPost.setVisibility(joined ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addCircelModuleSuccess(boolean isUpdate, CircleDetailModuleBean category) {
        // Null means a rename kept the same title, so there is nothing to change.
        if (category == null) {
            return;
        }
        // Defaults to the end, so an add appends. For an update, the loop looks for the same id:
        // with ids [3, 7, 9], renaming id 7 replaces index 1. An update whose id is not found is
        // appended as well.
        int position = mModules.size();
        for (int i = 0; isUpdate && i < mModules.size(); i++) {
            if (mModules.get(i).getId() == category.getId()) {
                position = i;
            }
        }
        // position still equals the size only when no match was found.
        if (position < mModules.size()) {
            mModules.set(position, category);
        } else {
            mModules.add(category);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Asks for a module title, then adds (id <= 0) or renames module.
     */
    private void showModuleDialog(CircleDetailModuleBean module) {
        // The field starts with the current title, and is blank for a new module whose title is
        // null.
        EditText input = new EditText(mActivity);
        input.setText(module.getTitle());
        new AlertDialog.Builder(mActivity)
                .setTitle(module.getId() > 0 ? R.string.circle_detail_rename_module : R.string.circle_detail_add_module)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        mPresenter.editCircleModule(module, input.getText().toString()))
                .show();
    }

    /**
     * One page per module, titled by it, listing the circle's dynamics; the creator renames a
     * module by a long press on its tab.
     */
    private class ModulePagerAdapter extends FragmentStatePagerAdapter {

        ModulePagerAdapter() {
            // Pages are child fragments of this fragment, so their lifetime follows it.
            super(getChildFragmentManager());
        }

        @Override
        public int getCount() {
            return mModules.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mModules.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the circle id alone.
            return CircleDynamicListFragment.newInstance(getCircleId());
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // The tab strip is the tab layout's first child, with one view per tab. Listeners are
            // set again here because super has just refreshed the tabs.
            ViewGroup tabs = (ViewGroup) mTabLayout.getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Tab i stands for mModules.get(i).
                CircleDetailModuleBean module = mModules.get(i);
                tabs.getChildAt(i).setOnLongClickListener(v -> {
                    // Renaming is allowed only while the add link is visible, which showCircleData
                    // sets for the creator alone.
                    if (mTvAddModule.getVisibility() == View.VISIBLE) {
                        showModuleDialog(module);
                    }
                    // The press is consumed either way, so non-creators get no other long-press
                    // action.
                    return true;
                });
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on each change, so added
            // or renamed modules always appear.
            return POSITION_NONE;
        }
    }

    /**
     * The dynamics of a circle, its pinned ones first.
     */
    public static class CircleDynamicListFragment extends DynamicFragment {

        static CircleDynamicListFragment newInstance(long circleId) {
            CircleDynamicListFragment fragment = new CircleDynamicListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_DYNAMIC_TYPE, BaseDynamicPresenter.CIRCLE_MODULE_TYPE + "_topic");
            bundle.putLong(CIRCLE_ID, circleId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected Long getQATopicId() {
            // The circle id serves as the topic id that the dynamic list loads by.
            return getArguments().getLong(CIRCLE_ID);
        }
    }
}
