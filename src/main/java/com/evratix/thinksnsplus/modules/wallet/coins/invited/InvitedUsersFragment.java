/*
 * Bottom-sheet screen that lists the users invited by the current user in a five-column grid. It
 * shows their total count, the points earned, and a tip built from the system's inviter and
 * invitee scores. onCreate runs Dagger injection. initView fills in the tip, creates the
 * BottomSheetBehavior and wires the close clicks. initData asks the presenter for the list and
 * expands the sheet. The presenter answers through showInvitedUsers, which also handles a null
 * result after errors. Tapping a user opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.recycleviewdecoration.CircleGridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.InvitedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @Describe 币邀请的用户列表
 */

public class InvitedUsersFragment extends TSListFragment<InvitedUsersContract.Presenter, UserInfoBean> implements InvitedUsersContract.View{

    private static final float sheetHeightRatio = 0.7f;
    /**
     * Set by setupInjection during onCreate. showInvitedUsers reads the unit name from it.
     */
    @Inject
    InvitedUsersPresenter invitedPresenter;

    @BindView(R.id.id_comment)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_cancle)
    ImageView mIvCancle;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_invited_score)
    TextView mTvInvitedScore;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.txt_tips)
    TextView mTvTips;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_list_container)
    View ll_list_container;

    /**
     * Created in initView from mRelativeLayout. expandBottomSheet and hideBottomSheet need it, so
     * they must not run before initView.
     */
    private BottomSheetBehavior<RelativeLayout> mBottomSheetBehavior;
    /**
     * Held here until initView passes it to the behavior. It stays null if no callback was set.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupInjection();
    }

    /**
     * 设置bottomSheet的回调
     * @param bottomSheetCallback
     */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback bottomSheetCallback) {
        mBottomSheetCallback = bottomSheetCallback;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRvList.setNestedScrollingEnabled(false);
        // The tip is filled in before the sheet is set up, using the system config from
        // mPresenter.
        updateInvitedTips();
        mBottomSheetBehavior = BottomSheetBehavior.from(mRelativeLayout);

        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);

        // throttleFirst lets the first tap in each one-second window through and drops the rest.
        // So a quick double tap on the close icon hides the sheet only once.
        RxView.clicks(mIvCancle).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> hideBottomSheet());

        // Tapping the surrounding container also closes the sheet, with the same one-second
        // throttle.
        RxView.clicks(mFlContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> hideBottomSheet());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Grid of five columns: ten users fill two rows.
        return new GridLayoutManager(getContext(),5);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        int spaceInvited = getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
        // spacing_mid is passed as the first and third arguments, with zero for the others.
        return new CircleGridDecoration(spaceInvited,0,spaceInvited,0,false);
    }

    /**
     * 更新邀请信息
     */
    private void updateInvitedTips() {
        mSystemConfigBean = mPresenter.getSystemConfigBean();
        int inviterPoints = mSystemConfigBean.getInvite().getInviter_score();
        int inviteePoints = mSystemConfigBean.getInvite().getInvitee_score();
        String invitedTip = "";
        if (inviterPoints== 0 && inviteePoints  == 0){
            invitedTip = String.format(getString(R.string.invite_pop_desc_invited),inviterPoints,mPresenter.getGoldName());
        } else if (inviterPoints == 0 && inviteePoints >0){
            invitedTip = String.format(getString(R.string.invite_pop_desc_invited),inviteePoints,mPresenter.getGoldName());
        } else if (inviterPoints >0 && inviteePoints == 0){
            invitedTip = String.format(getString(R.string.invite_pop_desc_invitee),inviterPoints,mPresenter.getGoldName());
        } else if (inviterPoints >0 && inviteePoints >0 && inviterPoints==inviteePoints){
            invitedTip = String.format(getString(R.string.invite_pop_desc_same),inviterPoints,mPresenter.getGoldName());
        } else if (inviterPoints >0 && inviteePoints >0 && inviterPoints != inviteePoints){
            invitedTip = String.format(getString(R.string.invite_pop_desc_def),inviterPoints,mPresenter.getGoldName(),inviteePoints,mPresenter.getGoldName());
        }
        mTvTips.setText(String.format(getString(R.string.invited_users_tips), invitedTip));
    }

    /**
     * Builds the component with this fragment as the view, so the presenter it creates reports
     * back to this instance.
     */
    protected void setupInjection() {
        InvitedUsersComponentImpl.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setInvitedUsersModule(new InvitedUsersModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean setUseShadowView() {
        return true;
    }

    @Override
    protected void onShadowViewClick() {
        super.onShadowViewClick();
        // After the base handling, passes false to showCommentView.
        showCommentView(false);
    }

    @Override
    protected void initData() {

        mPresenter.getInvitedUsers();

        expandBottomSheet();

    }

    /**
     * The container is made visible before the sheet expands, so tapping it can close the sheet.
     */
    public void expandBottomSheet() {
        showContainer();
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Hides the container along with the sheet, so the area behind it stops catching taps.
     */
    public void hideBottomSheet() {
        hideContainer();
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void hideContainer() {
        mFlContainer.setVisibility(View.GONE);
    }

    public void showContainer() {
        mFlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected int setEmptView() {
        mEmptyView.hideImageContainer();
        RelativeLayout.LayoutParams rangeParams = (RelativeLayout.LayoutParams) mEmptyView.getTvError().getLayoutParams();
        rangeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rangeParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyView.getTvError().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mEmptyView.getTvError().setPadding(20, getResources().getDimensionPixelOffset(R.dimen.invite_users_emptyview_padding_top), 20, 0);
        return 0;
    }

    @Override
    protected String setEmptViewErrorMsg() {
        // The empty message is formatted with the presenter's gold name.
        return getString(R.string.invited_empty_str,mPresenter.getGoldName());
    }

    /**
     * The bundle is passed as-is as the fragment's arguments.
     */
    public static InvitedUsersFragment newInstance(Bundle bundle) {
        InvitedUsersFragment invitedFragment = new InvitedUsersFragment();
        invitedFragment.setArguments(bundle);
        return invitedFragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is bound to mListDatas, the list the base class fills from
        // onNetResponseSuccess. convert forwards each row to bindItem.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_invited_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean userInfo, int position) {
                bindItem(holder, userInfo, position);
            }

            protected void bindItem(ViewHolder holder, final UserInfoBean userInfo, int position) {
                holder.getTextView(R.id.tv_user_name).setText(userInfo.getName());
                ImageUtils.loadUserHead(userInfo, (UserAvatarView) holder.getView(R.id.iv_user_portrait), false);
                // Each row shows name and avatar. A tap opens that user's profile, at most once
                // per second.
                RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openUserProfile(userInfo));
            }
        };
    }

    public void openUserProfile(UserInfoBean userInfo) {
        PersonalCenterFragment.startToPersonalCenter(getContext(),userInfo);
    }


    protected boolean userActivityDispatchTouchEvent() {
        return false;
    }

    /**
     * The layout must contain every view bound by the BindView fields above.
     */
    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_invited_userlist;
    }

    @Override
    protected boolean showNoMoreData() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showInvitedUsers(InvitedBean invitedBean) {
        CharSequence unitStr ;
        if (invitedBean == null) {
            onNetResponseSuccess(null,false);
            mTvInvitedScore.setText(0 +"");
            unitStr = ShopUtils.getColorText(getString(R.string.invited_total_count,0), R.color.colorW1, R.color.colorW3);
        } else {
            onNetResponseSuccess(invitedBean.getUsers(),false);
            mTvInvitedScore.setText(invitedBean.getScores_count() +"");
            unitStr = ShopUtils.getColorText(getString(R.string.invited_total_count,invitedBean.getUsers_count()), R.color.colorW1, R.color.colorW3);
        }

        mTvTotalCount.setText(unitStr);
        mTvUnit.setText(invitedPresenter.getGoldName());
        // Turns off content translation for both header and footer of the refresh layout.
        mRefreshlayout.setEnableHeaderTranslationContent(false);
        mRefreshlayout.setEnableFooterTranslationContent(false);
    }
}
