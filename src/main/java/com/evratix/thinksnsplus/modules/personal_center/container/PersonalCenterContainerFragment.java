/*
 * Shows a user's profile: a header with avatar, names, a video cover and like, flower, chat and
 * add-friend buttons, above a view pager of five child pages. onCreate injects the presenter and
 * reads a UserInfoBean from the arguments, and initData asks the presenter to load that user from
 * the server. The presenter answers through setUserInfo, which sets the flags mIsSelf, mIsFriend
 * and mHasVideo, fills the header, wires the click listeners and names the tabs. The app bar's
 * PersonalCenterBehavior drives the toolbar's colours as the header collapses and fires
 * pull-to-refresh on the current page. A comment bottom sheet is added on first use and afterwards
 * hidden and shown again, never removed, until onDestroyView drops it.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.imageview.CircularImageView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.commonconfig.statusbar.CommonStatusBar;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.CollectCircleFragment;
import com.evratix.thinksnsplus.modules.dynamic.comment.DynamicCommentFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.collect.CollectDynamicVideoListFragment;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.personal_center.info.PersonInfoFragment;
import com.evratix.thinksnsplus.modules.personal_center.infoset.PersonInfoSettingActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.uservideo.UserVideoListActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.evratix.thinksnsplus.widget.coordinatorlayout.PersonalCenterBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * @Describe 个人中心
 */
public class PersonalCenterContainerFragment extends TSViewPagerFragment<PersonalCenterContainerContract.Presenter> implements DynamicFragment.OnCommentClickListener, PersonalCenterContainerContract.View, CommentFragment.OnCommentHideListener {

    /**
     * The bundle should hold a parcelable UserInfoBean under "personal_center_data", which
     * onCreate reads; without it mUserInfo stays null and initData sends no request.
     */
    public static PersonalCenterContainerFragment newInstance(Bundle bundle) {
        PersonalCenterContainerFragment fragment = new PersonalCenterContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Implemented by child pages that can reload; doRefresh calls it only on the page the pager is
     * showing.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Follows the comment sheet's drag; on the hidden state it hides the sheet fragment but keeps
     * it added, so showCommentView can show and reuse the same instance.
     */
    public class CommentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, @BottomSheetBehavior.State int newState) {
            // mCommentSheet is null once onDestroyView has run, so events arriving after that do
            // nothing.
            if (mCommentSheet != null && newState == BottomSheetBehavior.STATE_HIDDEN) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(mCommentSheet);
                    // commitAllowingStateLoss is used because the callback can fire after the host
                    // saved its state, where a plain commit would throw IllegalStateException.
                    transaction.commitAllowingStateLoss();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Only the exact ends of the slide act: 0 means fully hidden and 1 means fully
            // expanded; any value in between is ignored.
            if (slideOffset == 0)//完全隐藏
            {
                //隐藏评论 dialog 时,回调 activity 需要处理的逻辑
                onCommentHide();
                if (mCommentSheet != null) {
                    mCommentSheet.onSheetHidden();
                }
            } else if (slideOffset == 1) {
                if (mCommentSheet != null) {
                    mCommentSheet.onSheetExpanded();
                }
            }
        }
    }

    /**
     * Filled by the component's inject call in onCreate; the code in this class talks to the
     * presenter through mPresenter.
     */
    @Inject
    PersonalCenterContainerPresenter injectedPresenter;

    /**
     * ButterKnife binds these views after the body layout is inflated, so they may only be touched
     * from initView onward.
     */
    @BindView(com.youshi8app.youshi.R.id.al_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.tv_add_friend)
    TextView mTvAddFriend;
    @BindView(R.id.tv_flower)
    TextView mTvFlower;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.ll_help_comment)
    LinearLayout mLlHelp;
    @BindView(R.id.tv_good_count)
    TextView mTvGoodCount;
    @BindView(R.id.tv_bad_count)
    TextView mTvBadCount;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.tv_influence)
    TextView mTvInfluence;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.v_top_empty)
    View mVtTopEmpty;
    @BindView(com.youshi8app.youshi.R.id.iv_more)
    ImageView mIvMore;
    @BindView(com.youshi8app.youshi.R.id.iv_share)
    ImageView mIvShare;
    @BindView(com.bigkoo.pickerview.R.id.tv_name)
    TextView mTvToolbarCenter;
    @BindView(com.fenrerix.video.R.id.rl_toolbar)
    View mRlToolbar;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(com.youshi8app.youshi.R.id.fl_deleted)
    View mFlDeleted;
    @BindView(com.youshi8app.youshi.R.id.iv_back)
    ImageView mIvBack;
    @BindView(com.youshi8app.youshi.R.id.v_line_toolbar)
    View mVLineToolbar;
    @BindView(R.id.iv_user_head)
    CircularImageView mIvUserHead;
    @BindView(com.bigkoo.pickerview.R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;

    /**
     * 二级评论框
     */
    private DynamicCommentFragment mCommentSheet;
    /**
     * Id of the dynamic last shown in the comment sheet; showCommentView compares it to decide
     * whether the sheet must reload. Starts at 0.
     */
    private long mCurrentDynamicId;
    /**
     * First taken from the arguments, then replaced by the server copy in setUserInfo; click
     * lambdas read it when tapped, so they see the latest copy.
     */
    private UserInfoBean mUserInfo;
    /**
     * Built once on the first tap and reused by later taps.
     */
    private CommonPopupWindow mAddFriendPopWindow;
    /**
     * Rebuilt on every tap, so its coin balance text is read fresh each time.
     */
    private CommonPopupWindow mGiveFlowerPopWindow;
    /**
     * Set in bindUserInfo: true only when the user both follows and is followed by the viewer. All
     * three flags stay false until the first setUserInfo.
     */
    private boolean mIsFriend = false;
    private boolean mHasVideo = false;
    private boolean mIsSelf = false;
    /**
     * Taken from the app bar's layout params in initClickListeners; stays null before that, which
     * stopTopRefresh checks.
     */
    private PersonalCenterBehavior mPersonalCenterBehavior;

    @Override
    protected boolean setUseSatusbar() {
        // Returning true makes adjustToolbarHeight stretch the toolbar under the status bar.
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean setUseRewardSuccessView() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_personal_center_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PersonalCenterContainerComponentImpl
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new PersonalCenterContainerModule(this))
                .build().inject(this);
        // The key must match the one newInstance callers put the user under.
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable("personal_center_data");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (mUserInfo != null) {
            // The answer arrives in setUserInfo, which builds the header and the tab titles.
            mPresenter.getUserInfoByServer(mUserInfo.getUser_id());
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initStatusBar();
        // The deleted overlay starts below the toolbar: for a 48px toolbar and a 24px status bar,
        // disY is 72 and becomes the overlay's top margin.
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        int statusHeight = DeviceUtils.getStatuBarHeight(mActivity);
        int disY = toolbarHeight + statusHeight;
        // The title stays invisible until alphaChange gives it a colour as the header collapses.
        mTvToolbarCenter.setTextColor(Color.TRANSPARENT);
        adjustToolbarHeight();
        ((RelativeLayout.LayoutParams) mFlDeleted.getLayoutParams()).setMargins(0, disY, 0, 0);
    }

    /**
     * Names the five pages from initFragments in the same order, so titles and fragments line up
     * index by index. The last title depends on mIsSelf, so this must run after bindUserInfo.
     */
    private void bindTabsAndPages() {
        String[] titles;
        List<String> mNewsFragmentTitles = new ArrayList<>();
        mNewsFragmentTitles.add(getString(R.string.story));
        mNewsFragmentTitles.add(getString(R.string.help));
        mNewsFragmentTitles.add(getString(R.string.tab_collect_circle));
        mNewsFragmentTitles.add(getString(R.string.vidoe));
        mNewsFragmentTitles.add(mIsSelf ? getString(R.string.wo_info) : getString(R.string.ta_info));
        mTsvToolbar.notifyDataSetChanged(mNewsFragmentTitles);
        titles = mNewsFragmentTitles.toArray(new String[0]);
        tsViewPagerAdapter.bindData(mFragmentList, titles);
        // With five titles the limit is 4, so every page stays alive when the user switches tabs.
        mVpFragment.setOffscreenPageLimit(titles.length - 1);
    }

    protected void initStatusBar() {
        CommonStatusBar.setup(mActivity);
    }

    /**
     * Called from bindUserInfo, so it runs again on each setUserInfo, and it needs mUserInfo and
     * the bound views.
     */
    private void initClickListeners() {
        // throttleFirst passes the first tap and drops further taps within the next second.
        RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> setLeftClick());

        // On one's own profile the more button does nothing; for a friend it opens the settings
        // screen; for anyone else it asks the first page to show its more popup, if that page is a
        // PersonalCenterContract.View.
        RxView.clicks(mIvMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // 是自己 不能进设置
            if (AppApplication.getCurrentUserId() != mUserInfo.getUser_id()) {
                if (mIsFriend) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bundle_friend_info", mUserInfo);
                    PersonInfoSettingActivity.startPersonInfoSettingActivity(getContext(), bundle);
                } else if (mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterContract.View) {
                    ((PersonalCenterContract.View) mFragmentList.get(0)).showTopBarMorePopWindow();
                }
            }
        });
        // The cast needs the app bar's behavior in the layout to be a PersonalCenterBehavior.
        mPersonalCenterBehavior = (PersonalCenterBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        mPersonalCenterBehavior.setOnRefreshChangeListener(new PersonalCenterBehavior.onRefreshChangeListener() {
            @Override
            public void onRefreshShow() {
            }

            @Override
            public void doRefresh() {
                // Only the visible page is asked to reload, and stopTopRefresh runs right after
                // without waiting for that page to finish.
                if (mFragmentList.get(mVpFragment.getCurrentItem()) instanceof RefreshListener) {
                    ((RefreshListener) mFragmentList.get(mVpFragment.getCurrentItem())).onRefresh();
                }
                stopTopRefresh();
            }

            @Override
            public void stopRefresh() {
                ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
                // This hides the indicator with GONE, while stopTopRefresh uses INVISIBLE.
                mIvRefresh.setVisibility(View.GONE);
            }

            @Override
            public void alphaChange(float alpha, int titleTextColor, int borderColor, int leftIconColor) {
                // Above an alpha of 0.4 the toolbar turns white, otherwise it takes borderColor;
                // the divider is hidden in both cases. With a video the icons are white and tinted
                // with leftIconColor; without one they are the pink icons, untinted.
                if (mHasVideo) {
                    mTvToolbarCenter.setTextColor(titleTextColor);
                    if (alpha > 0.4) {
                        mRlToolbar.setBackgroundResource(R.color.white);
                        mVLineToolbar.setVisibility(View.GONE);
                    } else {
                        mVLineToolbar.setVisibility(View.GONE);
                        mRlToolbar.setBackgroundColor(borderColor);
                    }
                    setToolBarLeftImage(R.mipmap.ico_title_back_white, leftIconColor);
                    setToolBarRightImage(R.mipmap.topbar_more_white, leftIconColor);
                } else {
                    if (alpha > 0.4) {
                        mRlToolbar.setBackgroundResource(R.color.white);
                        mVLineToolbar.setVisibility(View.GONE);
                    } else {
                        mVLineToolbar.setVisibility(View.GONE);
                        mRlToolbar.setBackgroundColor(borderColor);
                    }
                    mTvToolbarCenter.setTextColor(titleTextColor);
                    setToolBarLeftImage(R.mipmap.ico_title_back_pink);
                    setToolBarRightImage(R.mipmap.ico_title_more_pink);
                }
            }
        });
    }

    @Override
    protected void setToolBarLeftImage(int iconRes, int tintColor) {
        // These three overloads draw tinted icons; the overloads below draw the icons untinted.
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes, tintColor));
    }

    @Override
    protected void setToolBarRightImage(int iconRes, int tintColor) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes, tintColor));
    }

    @Override
    protected void setToolBarRightLeftImage(int iconRes, int tintColor) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes, tintColor));
    }

    @Override
    protected void setToolBarLeftImage(int iconRes) {
        mIvBack.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes));
    }

    @Override
    protected void setToolBarRightImage(int iconRes) {
        mIvMore.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes));
    }

    @Override
    protected void setToolBarRightLeftImage(int iconRes) {
        mIvShare.setImageDrawable(UIUtils.getCompoundDrawables(getContext(), iconRes));
    }

    /**
     * The overlay's top margin was set in initView, so it sits below the toolbar.
     */
    public void showDeletedView() {
        mFlDeleted.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until initClickListeners has stored the behavior, that is, before the first
     * setUserInfo.
     */
    public void stopTopRefresh() {
        if (mPersonalCenterBehavior != null) {
            mPersonalCenterBehavior.stopRefreshing();
            ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
            mIvRefresh.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds the status bar height to the toolbar's height and uses it as top padding, so the
     * toolbar's content sits below the status bar.
     */
    private void adjustToolbarHeight() {
        if (setUseSatusbar()) {
            int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            int statusHeight = DeviceUtils.getStatuBarHeight(mActivity);
            ViewGroup.LayoutParams params = mRlToolbar.getLayoutParams();
            params.height = toolbarHeight + statusHeight;
            mRlToolbar.setPadding(mRlToolbar.getPaddingLeft(), statusHeight, mRlToolbar.getPaddingBottom(), mRlToolbar.getPaddingBottom());
        }
    }

    @Override
    protected void initViewPager(View rootView) {
        super.initViewPager(rootView);
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setTabSpacingStart(tabSpacing());
        mTsvToolbar.setHorizontalScrollBarEnabled(false);
        mTsvToolbar.setVerticalScrollBarEnabled(false);
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    protected int setDefaultTabLineHeight() {
        return R.integer.line_height;
    }

    @Override
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_normal_large);
    }

    @Override
    protected int getYOffset() {
        return 15;
    }

    @Override
    protected int getTabTextSize() {
        return R.dimen.size_content_assist;
    }

    /**
     * The base click runs first; on the viewer's own profile nothing else happens.
     */
    @Override
    protected void setRightClick() {
        super.setRightClick();
        // 是自己 不能进设置
        if (AppApplication.getCurrentUserId() != mUserInfo.getUser_id()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_friend_info", mUserInfo);
            PersonInfoSettingActivity.startPersonInfoSettingActivity(getContext(), bundle);
        }

    }

    /**
     * True when the shown profile is the signed-in user's; it needs mUserInfo to be set.
     */
    public Boolean isCurrentUser() {
        return mUserInfo.getUser_id() == AppApplication.getCurrentUserId();
    }

    /**
     * A single title is used until bindTabsAndPages replaces the list with the five real titles.
     */
    @Override
    protected List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_dynamic));
        return titles;
    }

    /**
     * Builds the five pages once; later calls return the same list. Index 0 must stay a
     * PersonalCenterFragment, because setLoadingViewHolderClick casts it and handleBackPressed and
     * the more button check it.
     */
    @Override
    protected List<Fragment> initFragments() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            // The same fragment class is used for the first two pages and told apart only by the
            // tag argument.
            mFragmentList.add(PersonalCenterFragment.newInstance(mUserInfo, "feed"));
            mFragmentList.add(PersonalCenterFragment.newInstance(mUserInfo, "need"));
            mFragmentList.add(CollectCircleFragment.newInstance("topic", mUserInfo.getUser_id()));
            mFragmentList.add(CollectDynamicVideoListFragment.Companion.newInstance(mUserInfo.getUser_id()));
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_info", mUserInfo);
            mFragmentList.add(PersonInfoFragment.newInstance(bundle));
        }
        return mFragmentList;
    }

    /**
     * The refresh icon's drawable must be an AnimationDrawable for these casts.
     */
    @Override
    protected void showLeftTopLoading() {
        mIvRefresh.setVisibility(View.VISIBLE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).start();
    }

    @Override
    protected void hideLeftTopLoading() {
        mIvRefresh.setVisibility(View.GONE);
        ((AnimationDrawable) mIvRefresh.getDrawable()).stop();
    }

    @Override
    public void onButtonMenuShow(boolean b) {
    }

    /**
     * A null bean is ignored. The first call creates the sheet with the bean in its arguments and
     * adds it to comment_content. Later calls update the bean, show the sheet, reload it if the
     * dynamic changed and expand it. The listeners and a new sheet callback are set again on every
     * call.
     */
    @Override
    public void showCommentView(DynamicDetailBean dynamicDetailBeanV2, int inputType, CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        if (dynamicDetailBeanV2 != null) {
            if (mCommentSheet == null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("dynamic", dynamicDetailBeanV2);
                mCommentSheet = DynamicCommentFragment.newInstance(bundle);
            } else {
                mCommentSheet.setDynamicDetailBean(dynamicDetailBeanV2);
            }

            mCommentSheet.setOnCommentCountUpdateListener(onCommentCountUpdateListener);
            mCommentSheet.setOnCommentHideListener(this);
            mCommentSheet.setBottomSheetCallback(new CommentSheetCallback());
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                if (!mCommentSheet.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.comment_content, mCommentSheet);
                    // A plain commit is used here, unlike the callback's hide, which allows state
                    // loss.
                    transaction.commit();
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(mCommentSheet);
                    transaction.commit();
                    // 换了一条动态时刷新评论框内容
                    if (mCurrentDynamicId != dynamicDetailBeanV2.getId()) {
                        mCommentSheet.refreshDynamicDetail(dynamicDetailBeanV2);
                    }
                    mCommentSheet.expand();
                }
                // Stored only when a fragment manager exists, so a call that shows nothing leaves
                // the last id unchanged.
                mCurrentDynamicId = dynamicDetailBeanV2.getId();
            }
        }
    }

    /**
     * Intentionally empty; it runs both from the sheet callback at slide offset 0 and as the
     * sheet's hide listener.
     */
    @Override
    public void onCommentHide() {
    }

    /**
     * Works out who the viewer is to this user, then sets visibility. For another user who is a
     * friend, chat shows, add friend is hidden and the real name shows if cname is set. On one's
     * own profile chat, add friend and more are hidden, and with a video the flower count shows
     * but cannot be tapped.
     */
    private void bindUserInfo(UserInfoBean userInfoBean) {
        mIsSelf = userInfoBean.getUser_id() == AppApplication.getCurrentUserId();
        // Friendship needs both directions; following only one way keeps the add-friend button
        // visible.
        mIsFriend = userInfoBean.getFollower() && userInfoBean.getFollowing();
        mHasVideo = userInfoBean.getVideo() != null;
        mTvChat.setVisibility(mIsSelf ? View.GONE : View.VISIBLE);
        mTvAddFriend.setVisibility(mIsSelf ? View.GONE : mIsFriend ? View.GONE : View.VISIBLE);
        mTvFlower.setVisibility(mHasVideo ? View.VISIBLE : View.GONE);
        mTvFlower.setEnabled(!mIsSelf);
        mTvLike.setVisibility(mHasVideo ? View.VISIBLE : View.GONE);
        if (mIsFriend || mIsSelf) {
            mTvRealName.setVisibility(userInfoBean.getCname() == null ? View.GONE : View.VISIBLE);
        } else {
            mTvRealName.setVisibility(View.GONE);
        }
        mIvMore.setVisibility(mIsSelf ? View.GONE : View.VISIBLE);
        mTvInfluence.setText(mIsSelf ? "我的影响力" : "TA的影响力");
        if (mHasVideo) {
            String coverUrl = userInfoBean.getVideo().getCover() == null ? "" : userInfoBean.getVideo().getCover().getUrl();
            Glide.with(getContext())
                    .load(coverUrl)
                    .asBitmap()
                    .into(mIvThumb);
            mIvThumb.setOnClickListener(v -> UserVideoListActivity.start(getContext(), mUserInfo));
            mIvPlay.setOnClickListener(v -> {
                UserVideoListActivity.start(getContext(), mUserInfo);
            });
            // Width -1 is MATCH_PARENT; the header is 230dp tall with a video and 90dp without
            // one.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlBg.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = ConvertUtils.dp2px(getContext(), 230);
            mIvThumb.setBackground(ContextCompat.getDrawable(getContext(), R.color.themeColor));
        } else {
            mIvPlay.setVisibility(View.GONE);
            mIvThumb.setEnabled(false);
            mIvPlay.setEnabled(false);
            mIvThumb.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlBg.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = ConvertUtils.dp2px(getContext(), 90);
        }
        // Runs after the flags are set, so the alpha callback and the more button read current
        // values.
        initClickListeners();
        setToolBarLeftImage(mHasVideo ? R.mipmap.ico_title_back_white : R.mipmap.ico_title_back_pink);
        setToolBarRightImage(mHasVideo ? R.mipmap.topbar_more_white : R.mipmap.ico_title_more_pink);

        // These lines read mUserInfo, which setUserInfo set to this same bean just before;
        // getExtra() must be non-null here.
        updateLikeIcon(mUserInfo.isIsliked());
        mTvLike.setText(mUserInfo.getExtra().getLikes_count() + "");
        mTvGoodCount.setText(mUserInfo.getExtra().getNeed_praise_count() + "");
        mTvBadCount.setText(mUserInfo.getExtra().getNeed_negative_count() + "");
        // The current liked state is sent as is; setLikedResult takes that pre-tap state and flips
        // the icon and count.
        mTvLike.setOnClickListener(v -> mPresenter.setLiked(mUserInfo.isIsliked(), mUserInfo.getUser_id()));

        mTvFlower.setText(mUserInfo.getExtra().getBe_reward_count() + "");
        mTvFlower.setOnClickListener(v -> showGiveFlowerPopup(mRootView, getContext()));
        mTvChat.setOnClickListener(v -> ChatActivity.start(mActivity, String.valueOf(userInfoBean.getUser_id()), 1));
        mTvAddFriend.setOnClickListener(v -> showAddFriendPopup(mRootView, getContext(), userInfoBean));

        Glide.with(getContext())
                .load(mUserInfo.getAvatar() == null ? "" : mUserInfo.getAvatar().getUrl())
                .asBitmap()
                .error(R.mipmap.pic_default_secret)
                .placeholder(R.mipmap.pic_default_secret)
                .into(mIvUserHead);
        mTvUserName.setText(userInfoBean.getName());
        mTvRealName.setText(userInfoBean.getCname() != null ? "真实姓名:" + userInfoBean.getCname() : "");
        mTvToolbarCenter.setText(userInfoBean.getName());

        mIvUserHead.setOnClickListener(v -> {
            GalleryActivity.start(mActivity, userInfoBean.getAvatar(), null);
        });
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * its own minimum size first.
     */
    private void updateLikeIcon(boolean isLiked) {
        int res = isLiked ? R.mipmap.ico_moment_zan_on : R.mipmap.ico_moment_zan_white;
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mTvLike.setCompoundDrawables(drawable, null, null, null);
    }

    @SuppressLint("ResourceAsColor")
    private void showAddFriendPopup(View v, Context context, UserInfoBean userInfoBean) {
        if (mAddFriendPopWindow == null) {
            mAddFriendPopWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_add_friend)
                    .setViewOnclickListener((view, layoutResId) -> {
                        TextView cancel = view.findViewById(R.id.tv_cancel);
                        EditText etName = view.findViewById(R.id.et_name);
                        etName.setHint(getString(R.string.add_friend_hint, AppApplication.getAuthBean().getUser().getName()));
                        // A remark saved under "add_friend_remark" prefills the field, with the
                        // cursor placed at its end.
                        String remark = SharePreferenceUtils.getString(context, "add_friend_remark");
                        if (!TextUtils.isEmpty(remark)) {
                            etName.setText(remark);
                            etName.setSelection(remark.length());
                        }
                        TextView sure = view.findViewById(R.id.tv_sure);
                        cancel.setOnClickListener(view1 -> mAddFriendPopWindow.dismiss());
                        sure.setOnClickListener(view1 -> {
                            // Sends the trimmed remark, the target user's id and the source
                            // "other"; the outcome comes back in addFriendReuqstStatus.
                            mPresenter.addFriendRequest(etName.getText().toString().trim(), userInfoBean.getUser_id(), "other");
                            DeviceUtils.hideSoftKeyboard(getContext(), v);
                            mAddFriendPopWindow.dismiss();
                        });
                    })
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20f),
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        // Dims the screen behind the popup to 0.85 and shows it at the bottom, raised by 10dp.
        mAddFriendPopWindow.setBackGroundLevel(0.85f);
        mAddFriendPopWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10f));
        // Posted so the keyboard is toggled after the popup is shown and its text field exists on
        // screen.
        v.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    @SuppressLint("ResourceAsColor")
    private void showGiveFlowerPopup(View v, Context context) {
        mGiveFlowerPopWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.pop_give_fllower)
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView cancel = view.findViewById(R.id.tv_cancel);
                    EditText etNumber = view.findViewById(R.id.et_number);
                    TextView tvCoinsDes = view.findViewById(R.id.tv_coins_des);
                    // Shows the gold name and the signed-in user's current currency sum, read from
                    // the auth bean when the popup is built.
                    tvCoinsDes.setText(getContext().getString(R.string.currect_coins_des, mPresenter.getGoldName(), String.valueOf(AppApplication.getAuthBean().getUser().getCurrency().getSum())));
                    TextView recharge = view.findViewById(R.id.tv_recharge);
                    TextView sure = view.findViewById(R.id.tv_sure);
                    sure.setText(getString(R.string.sure_to_give));
                    cancel.setText(getString(R.string.think_some_time));
                    cancel.setOnClickListener(view1 -> mGiveFlowerPopWindow.dismiss());
                    // Opens recharge with the wallet config under "integrationConfig"; the popup
                    // stays open behind it.
                    recharge.setOnClickListener(view1 -> {
                        Intent intent = new Intent(getContext(), IntegrationRechargeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("integrationConfig", mPresenter.getSystemConfigBean().getWallet());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                    sure.setOnClickListener(view1 -> {
                        // An empty count or one that is no int shows the tip; the popup closes only
                        // after a send has been requested.
                        if (!TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                            int number;
                            try {
                                // Text such as "abc", or "99999999999", which is too big for an
                                // int, throws here and shows the tip instead of sending.
                                number = Integer.valueOf(etNumber.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                showSnackWarningMessage(getString(R.string.tips_input_give_flower_num));
                                return;
                            }
                            // The count shown is not changed here; sendFlowerResult adds it once
                            // the presenter reports success.
                            mPresenter.sendFlower(number, mUserInfo.getUser_id(), 1);
                            DeviceUtils.hideSoftKeyboard(getContext(), v);
                            mGiveFlowerPopWindow.dismiss();
                        } else {
                            showSnackWarningMessage(getString(R.string.tips_input_give_flower_num));
                        }
                    });
                })
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20f),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mGiveFlowerPopWindow.setBackGroundLevel(0.85f);
        mGiveFlowerPopWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10f));
    }

    /**
     * Forwards to the first page as well; the cast needs index 0 to be a PersonalCenterFragment.
     */
    @Override
    protected void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
        ((PersonalCenterFragment) mFragmentList.get(0)).setLoadingViewHolderClick();
    }

    /**
     * Called by the presenter with the server copy. The header is bound before the tabs because
     * bindTabsAndPages needs mIsSelf.
     */
    @Override
    public void setUserInfo(@Nullable UserInfoBean userInfoBean) {
        closeLoadingView();
        mUserInfo = userInfoBean;
        bindUserInfo(mUserInfo);
        bindTabsAndPages();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * After a friend is deleted the user is fetched again, so the friend flag, the buttons and the
     * tabs are rebuilt.
     */
    @Subscriber(tag = "event_del_friend_update_info")
    public void delFriendRefresh(String hasDel) {
        mPresenter.getUserInfoByServer(mUserInfo.getUser_id());
    }

    /**
     * Only reports the outcome; the add-friend button stays as it was until the user info is
     * loaded again.
     */
    @Override
    public void addFriendReuqstStatus(boolean requestSus) {
        if (requestSus) {
            showSnackSuccessMessage(getString(R.string.tips_add_friend_request_sus_and_wating));
        } else {
            showSnackErrorMessage(getString(R.string.tips_add_friend_request_fial_and_try_again));
        }
    }

    /**
     * Updates the count locally without fetching again: a count of 5 plus a gift of 3 shows 8.
     */
    @Override
    public void sendFlowerResult(int num) {
        showSnackSuccessMessage(getString(R.string.tips_send_flower_with_num, num));
        mUserInfo.getExtra().setBe_reward_count(mUserInfo.getExtra().getBe_reward_count() + num);
        mTvFlower.setText(mUserInfo.getExtra().getBe_reward_count() + "");
    }

    /**
     * wasLiked is the state before the tap: true turns the icon off and drops the count (10
     * becomes 9); false turns it on and adds one.
     */
    @Override
    public void setLikedResult(boolean wasLiked) {
        if (wasLiked) {
            updateLikeIcon(false);
        } else {
            updateLikeIcon(true);
        }
        mUserInfo.getExtra().setLikes_count(wasLiked ? mUserInfo.getExtra().getLikes_count() - 1 : mUserInfo.getExtra().getLikes_count() + 1);
        mUserInfo.setIsliked(!wasLiked);
        mTvLike.setText(mUserInfo.getExtra().getLikes_count() + "");
    }

    /**
     * Returns true when the back press was used: a visible comment sheet is hidden first;
     * otherwise the first page's backPressed decides.
     */
    public boolean handleBackPressed() {
        boolean b = mCommentSheet != null && mCommentSheet.isAdded() && mCommentSheet.isVisible();
        if (b) {
            mCommentSheet.hideSheet();
        } else {
            if ((mFragmentList != null && !mFragmentList.isEmpty() && mFragmentList.get(0) instanceof PersonalCenterFragment)) {
                b = ((PersonalCenterFragment) mFragmentList.get(0)).backPressed();
            }
        }
        return b;
    }

    /**
     * Forwards to the page on screen; the cast needs every page to be a TSFragment.
     */
    @Override
    public void onBackPressed() {
        ((TSFragment) mFragmentList.get(mVpFragment.getCurrentItem())).onBackPressed();
    }

    /**
     * Clears the sheet callback and drops the sheet before the base teardown, so the callback's
     * null checks make later sheet events do nothing and the next showCommentView builds a new
     * sheet.
     */
    @Override
    public void onDestroyView() {
        if (mCommentSheet != null) {
            mCommentSheet.setBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) null);
            mCommentSheet = null;
        }
        super.onDestroyView();
    }
}
