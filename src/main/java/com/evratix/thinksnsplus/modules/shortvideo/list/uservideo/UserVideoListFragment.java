/*
 * Shows short-video entries (NearbyBean) in a vertical list that snaps one item per page and
 * autoplays. The list is either for one user passed in the arguments or, when no user is passed,
 * for the device's location once coarse-location permission is granted. initView picks the mode.
 * In user mode initData issues the first request; in location mode onLocationChanged issues it
 * after the first fix and stores the LatLonPoint that getLatLonPoint hands out. Item clicks lead
 * to liking, a flower-gift popup and a report/blacklist popup, each acting on the item that
 * getCurrentPosition picks. A positive "dynamic_video_state" argument turns off loading more, and
 * onBackPressed then returns the current user and player state to the calling activity.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.baseproject.widget.refresh.TSRefreshFooter;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.fordownload.BaseRefreshListFragment;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;
import com.evratix.thinksnsplus.modules.shortvideo.list.preload.PreloadScrollListener;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.evratix.thinksnsplus.widget.popwindow.PutCategoryPopWindwow;
import com.fenrerix.shortvideo.view.AutoPlayScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class UserVideoListFragment extends BaseRefreshListFragment<UserVideoListContract.Presenter, NearbyBean>
        implements AMapLocationListener, CydatraVideoView.ShareInterface, CydatraVideoView.onAutoCompletionListener,
        UserVideoListAdapter.OnClickEventListener, UserVideoListContract.View {

    public static final int REQUEST_CODE = 1993;
    /**
     * Result extra key under which onBackPressed returns the user of the current item.
     */
    public static final String FEED_DATA_KEY = "feed_data";
    /**
     * Argument key. When a user is stored under it, the list shows that user and no location is
     * requested.
     */
    public static final String USER_INFO_KEY = "user_info";
    /**
     * Filled by the Dagger component built in onCreate. The rest of this class works through
     * mPresenter.
     */
    @Inject
    UserVideoListPresenter mUserVideoListPresenter;
    /**
     * Assigned by UserVideoListFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.comment_content)
    FrameLayout mCommentContainer;

    /**
     * Stays null until initLocation builds the single-shot, high-accuracy options.
     */
    public AMapLocationClientOption locationOption = null;
    private UserInfoBean friendUserInfo;
    /**
     * Not shown anywhere in this class.
     */
    private PutCategoryPopWindwow categoryPopWindow; // 推荐分类
    private CommonPopupWindow flowerPopupWindow;// 关注
    private ActionPopupWindowWithSpace actionPopupWindow; // 黑名单、举报
    private AMapLocationClient locationClient;
    /**
     * Null until the first successful fix. Whether it is null decides if a fix triggers the first
     * page load and if a failed fix shows the empty-list error.
     */
    private LatLonPoint latLonPoint;
    /**
     * Set on the first successful fix. The permission callback in initView reads it so it does not
     * start location again once a fix has arrived.
     */
    private boolean hasLocation = false;

    /**
     * The bundle may carry USER_INFO_KEY and an int "dynamic_video_state"; initView reads the
     * arguments without a null check, so callers should always pass a bundle.
     */
    public static UserVideoListFragment newInstance(Bundle bundle) {
        UserVideoListFragment userVideoListFragment = new UserVideoListFragment();
        userVideoListFragment.setArguments(bundle);
        return userVideoListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the presenter is ready before the base
        // class calls initView and initData.
        DaggerUserVideoListComponent
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .userVideoListModule(new UserVideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showNoMoreData() {
        return false;
    }

    @Override
    protected boolean noMoreDataCanLoadMore() {
        // Takes the refresh layout's third child to be the TSRefreshFooter, shows the "no more
        // data" text on it and ends the load-more animation after 500 ms.
        TSRefreshFooter footer = (TSRefreshFooter) mRefreshlayout.getChildAt(2);
        footer.setTvtip(getString(R.string.no_more_data));
        mRefreshlayout.finishLoadMore(500);
        return true;
    }

    @Override
    protected boolean setUseShadowView() {
        return true;
    }

    @Override
    protected boolean setUseInputCommentView() {
        return true;
    }

    @Override
    protected boolean setEnableScrollContentWhenLoaded() {
        return false;
    }

    @Override
    protected boolean setUseRewardSuccessView() {
        return true;
    }

    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected float getItemDecorationSpacing() {
        return 0;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // With a user in the arguments the list is that user's videos and no permission is asked
        // for. Otherwise coarse location is requested, and a denied request closes the screen
        // through onBackPressed.
        if (getArguments().getParcelable(USER_INFO_KEY) != null) {
            friendUserInfo = getArguments().getParcelable(USER_INFO_KEY);
        } else {
            mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(getSystemPermissionGranted -> {
                        if (getSystemPermissionGranted && !hasLocation) {
                            initLocation();
                        } else {
                            onBackPressed();
                        }
                    });
        }
        super.initView(rootView);
        mRootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only user mode loads here. Location mode waits for onLocationChanged, because the
        // request needs the point that callback stores.
        if (friendUserInfo != null) {
            mPresenter.requestNetData(mMaxId, false);
        }
        // Snapping makes each video fill the list like a page, which AutoPlayScrollListener relies
        // on to find the one player to start.
        new PagerSnapHelper().attachToRecyclerView(mRvList);
        initScrollListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {

        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setOnceLocationLatest(boolean b)设置是否等待wifi刷新，默认为false.
        // 如果设置为true,会自动变为单次定位，持续定位时不要使用
        locationOption.setOnceLocationLatest(true);
        //该方法默认为false，true表示只定位一次
        locationOption.setOnceLocation(true);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);

        // The client is kept in a field so onDestroyView can unregister and release it.
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationOption(locationOption);
        // 开始定位，设置定位监听
        locationClient.startLocation();
        locationClient.setLocationListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs only when the screen was opened with a positive "dynamic_video_state" and a player
        // is current. It expects at least one loaded item, because getCurrectUserInfo indexes the
        // list.
        if (getArguments() != null && getArguments().getInt("dynamic_video_state") > 0) {
            if (JzvdMgr.getCurrentJzvd() != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(FEED_DATA_KEY, getCurrectUserInfo());
                // Clicking the start button moves a playing video out of the playing state, so the
                // state saved to the bundle below records the paused player.
                if (JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    JzvdMgr.getCurrentJzvd().startButton.callOnClick();
                }
                // Detaches the shared texture view from this player's container before the screen
                // finishes.
                JzvdMgr.getCurrentJzvd().textureViewContainer.removeView(JZMediaManager.textureView);
                bundle.putInt("dynamic_video_state", JzvdMgr.getCurrentJzvd().currentState);
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
            }
        }
        // Runs on every exit path, whether or not a result was set above.
        CydatraVideoView.goOnPlayOnPause();
        if (null != JzvdMgr.getCurrentJzvd() && JzvdMgr.getCurrentJzvd() instanceof CydatraVideoView) {
            ((CydatraVideoView) JzvdMgr.getCurrentJzvd()).changeUiToNormal();
        }
        // The fragment finishes its host activity directly after the base back handling.
        mActivity.finish();
    }

    private void initScrollListener() {
        // Keeps two off-screen item views cached so neighbouring players are not rebuilt on every
        // page swipe.
        mRvList.setItemViewCacheSize(2);
        // Autoplay looks up the player view with the id R.id.videoplayer and is always allowed.
        mRvList.addOnScrollListener(new AutoPlayScrollListener() {
            @Override
            public int getPlayerViewId() {
                return R.id.videoplayer;
            }

            @Override
            public boolean canAutoPlay() {
                return true;
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void showGiveFlowerPopup(final View parent, final Context mContext, UserInfoBean userInfoBean) {
        flowerPopupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_give_fllower)
                .setViewOnclickListener((view, layoutResId) -> {
                    TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    EditText number = (EditText) view.findViewById(R.id.et_number);
                    TextView tvdes = (TextView) view.findViewById(R.id.tv_coins_des);
                    // Reads the balance from the current login auth without null checks, so a
                    // logged-in user with a currency record is expected here.
                    tvdes.setText(getContext().getString(R.string.currect_coins_des, mPresenter.getGoldName(), String
                            .valueOf(AppApplication.getCurrentLoginAuth().getUser().getCurrency().getSum())));
                    TextView rechange = (TextView) view.findViewById(R.id.tv_recharge);
                    TextView sure = (TextView) view.findViewById(R.id.tv_sure);
                    AuthBean authBean = AppApplication.getCurrentLoginAuth();
                    // The cancel button shows only when the logged-in user's sex value equals 2.
                    // Pressing it sends a friend request with a count of 0 and the flag true.
                    boolean show = authBean != null && authBean.getUser() != null && authBean.getUser().getSex() == 2;
                    cancel.setVisibility(show ? View.VISIBLE : View.GONE);
                    rechange.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), IntegrationRechargeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("integrationConfig", mPresenter.getSystemConfigBean().getWallet());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        flowerPopupWindow.dismiss();
                    });
                    cancel.setOnClickListener(v -> {
                        mPresenter.addFriendRequest("", userInfoBean.getUser_id(), "nearby", 0, true);
                        flowerPopupWindow.dismiss();
                    });
                    sure.setOnClickListener(v -> {
                        // Empty or blank input only shows a warning and leaves the popup open.
                        if (TextUtils.isEmpty(number.getText().toString().trim())) {
                            showSnackWarningMessage(getString(R.string.tips_input_give_flower_num));
                        } else {
                            // The trimmed text is parsed with Integer.valueOf and sent as the
                            // flower count with the flag false; the keyboard is hidden before the
                            // popup closes.
                            mPresenter.addFriendRequest("", userInfoBean.getUser_id(), "nearby", Integer.valueOf(number.getText().toString().trim()), false);
                            DeviceUtils.hideSoftKeyboard(getContext(), parent);
                            flowerPopupWindow.dismiss();
                        }
                    });
                })
                .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // 设置好参数之后再show
        flowerPopupWindow.setBackGroundLevel(0.85f);
        // The width is the screen width minus 20 dp. The popup is anchored at the bottom of the
        // activity's decor view, 10 dp up, so mContext must be an Activity.
        flowerPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10));
    }

    @Override
    protected boolean sethasFixedSize() {
        return true;
    }

    /**
     * 平滑滚动时使用较慢的滚动速度
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                // calculateSpeedPerPixel returns milliseconds per pixel, so 0.3 means a 1920 px
                // page takes about 576 ms. The library default at 480 dpi is 25/480, about 0.052
                // ms per pixel, so this scroll is roughly six times slower.
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 0.3f;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        // Enables prefetching with an initial count of 2.
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(2);
        return linearLayoutManager;
    }

    @Override
    public Long getMaxId() {
        // Uses the base helper over the loaded list to get the paging cursor for the next request.
        return getMaxId(mListDatas);
    }

    @Override
    public void addFriendReuqstStatus(boolean success) {
        // Both outcomes use the success snackbar style and differ only in text.
        if (success) {
            showSnackSuccessMessage(getString(R.string.tips_send_add_friend_request));
        } else {
            showSnackSuccessMessage(getString(R.string.tip_send_friend_request_fail));
        }
    }

    @Override
    public void sendFlowerResult(int count) {
        showSnackSuccessMessage(getString(R.string.tips_add_friend_and_give_flower, count));
    }

    @Override
    protected void onShadowViewClick() {
        super.onShadowViewClick();
        // Tapping the dimmed shadow hides the comment input.
        showCommentView(false);
    }

    @Override
    protected void setRewardData(String content, int payType, int money, String paypassword) {
        super.setRewardData(content, payType, money, paypassword);
    }

    @Override
    public void share(int position) {
    }

    @Override
    public void shareWihtType(int position, SHARE_MEDIA target_platform_type) {
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        UserVideoListAdapter adapter = new UserVideoListAdapter(mActivity, mListDatas) {
            @Override
            protected int getPlayState() {
                // Returns the "dynamic_video_state" argument, or -1 when the key is absent.
                return getArguments().getInt("dynamic_video_state", -1);
            }

            @Override
            protected boolean canOpenProfile() {
                AuthBean authBean = AppApplication.getCurrentLoginAuth();
                // Opening profiles uses the same rule as the flower popup's cancel button: the
                // logged-in user's sex value must equal 2.
                boolean canOpenProfile = authBean != null && authBean.getUser() != null && authBean.getUser().getSex() == 2;
                return canOpenProfile;
            }
        };
        // The top area shows only in location mode, that is, when no user was passed in.
        adapter.setTopVisible(friendUserInfo == null);
        // 滑动预加载数据
        mRvList.addOnScrollListener(new PreloadScrollListener<>(adapter, adapter, 3));
        adapter.setAutoCompletionListener(this);
        adapter.setEventListener(this);
        adapter.setShareInterface(this);
        // The click index selects the action: 0 toggles like, 1 opens the flower popup and 2 opens
        // the more-actions popup. Other indices do nothing. When handleTouristControl returns
        // true, no action runs.
        adapter.setItemClickListener(position -> {
            if (!mPresenter.handleTouristControl()) {
                switch (position) {
                    case 0:
                        toggleLike(getCurrentPosition());
                        break;
                    case 1:
                        showGiveFlowerPopup(mRootView, getContext(), mListDatas.get(getCurrentPosition()).getUser());
                        break;
                    case 2:
                        showUserActionPopup(mListDatas.get(getCurrentPosition()).getUser());
                        break;

                }
            }

        });
        return adapter;
    }

    /**
     * 更多弹框
     */
    public void showUserActionPopup(UserInfoBean userInfo) {
        // Both flags are read once here, so the labels and the item-3 action follow the state at
        // the time the popup was built.
        boolean userBlacked = userInfo.getBlacked();
        boolean isMySelf = (userInfo.getUser_id() == AppApplication.getMyUserId());

        // Labels are chosen by the rules below. Example: for another user, without the disable
        // permission and already blacked, item 2 reads "report" and item 3 reads "remove from
        // blacklist". For oneself both labels are empty strings.
        actionPopupWindow = new ActionPopupWindowWithSpace.Builder()
                .item2Str(isMySelf || TSUerPerMissonUtil.getInstance().canDisableUser() ? "" : getString(R.string.report))
                .item3Str(isMySelf ? "" : getString(TSUerPerMissonUtil.getInstance().canDisableUser() ? R.string.ts_disable : userBlacked ? R.string.remove_black_list : R.string.ts_blacklist))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> {
                    // Item 1 has no label set here; its click only shows the "developing" tip.
                    showAuditTipPopupWindow(getString(R.string.devloping));
                    actionPopupWindow.hide();
                })
                .item2ClickListener(() -> {
                    ReportActivity.startReportActivity(mActivity, new ReportResourceBean(userInfo, userInfo.getUser_id().toString(), userInfo.getName(), userInfo.getAvatar(), userInfo
                            .getIntro(), ReportType.USER));
                    actionPopupWindow.hide();
                })
                .item3ClickListener(() -> {
                    // The popup hides before the action starts. With the disable permission the
                    // user is disabled through TSUerPerMissonUtil, and its success message reuses
                    // the add-to-blacklist text.
                    actionPopupWindow.hide();
                    if (TSUerPerMissonUtil.getInstance().canDisableUser()) {
                        TSUerPerMissonUtil.getInstance().diableUser(mActivity, userInfo.getUser_id(), new TSUerPerMissonUtil.TaskListener() {
                            @Override
                            public void onSuccess(Object data) {
                                showSnackSuccessMessage(getString(R.string.add_black_list_success));
                            }

                            @Override
                            public void onFailure(String result, int code) {
                                showSnackErrorMessage(result);
                            }
                        });
                    } else {
                        // Without that permission the presenter is asked to remove or add the
                        // blacklist entry, based on the flag captured when the popup was built.
                        if (userBlacked) {
                            mPresenter.removeBlackLIst(userInfo);

                        } else {
                            mPresenter.addToBlackList(userInfo);
                        }
                    }
                })
                //底部按钮事件
                .bottomClickListener(() -> actionPopupWindow.hide())
                .build();
        actionPopupWindow.show();
    }

    @Override
    public void updateUserBlackStatus(boolean isBlakced, UserInfoBean userInfoBean) {
        // A linear search stops at the first item whose user id equals the given one. A null id
        // matches nothing. The flag is changed in place and the adapter is not notified here.
        int position = -1;
        for (int i = 0; i < mListDatas.size(); i++) {
            if (userInfoBean.getUser_id() != null
                    && userInfoBean.getUser_id().equals(mListDatas.get(i).getUser().getUser_id())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            mListDatas.get(position).getUser().setBlacked(isBlakced);
        }
    }

    @Override
    public LatLonPoint getLatLonPoint() {
        // Null until the first successful location fix.
        return latLonPoint;
    }

    /**
     * 获取当前可以操作播放器的位置
     */
    private int getCurrentPosition() {
        // Prefers the list position of the active player. If that is negative it uses the first
        // visible item, then clamps the result to between 0 and size - 1. Example: with 5 items
        // and positionInList 7 it returns 4; with an empty list, size - 1 is -1, so the result
        // becomes 0.
        int isCurrentPosition = JZMediaManager.instance().positionInList;
        if (isCurrentPosition < 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
            isCurrentPosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (isCurrentPosition >= mListDatas.size()) {
            isCurrentPosition = mListDatas.size() - 1;
        }
        if (isCurrentPosition < 0) {
            isCurrentPosition = 0;
        }
        return isCurrentPosition;
    }

    @Override
    public UserInfoBean getFriendUserInfo() {
        return friendUserInfo;
    }

    @Override
    public UserInfoBean getCurrectUserInfo() {
        // Returns the user attached to the item that getCurrentPosition selects.
        return mListDatas.get(getCurrentPosition()).getUser();
    }

    @Override
    public void onAutoCompletion(int position) {
    }

    @Override
    protected View getFooterView() {
        // No footer is added while loading more is off.
        return isLoadingMoreEnable() ? super.getFooterView() : null;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // With a positive "dynamic_video_state" every request is ignored, so only the data already
        // in the list is shown.
        if (isLoadingMoreEnable()) {
            super.requestNetData(maxId, isLoadMore);
        }
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<NearbyBean> data, boolean isLoadMore) {
        // Closes the centre loading view for a first-page result only, not for load-more.
        if (!isLoadMore) closeLoadingView();
        super.onNetResponseSuccess(data, isLoadMore);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // A bundle without the key gives 0 from getInt, so loading is enabled. With no bundle at
        // all the state stays -1, which is also enabled. Only a positive value, such as 3, turns
        // it off.
        int state = -1;
        if (getArguments() != null) {
            state = getArguments().getInt("dynamic_video_state");
        }
        return state <= 0;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public void onCloseClick() {
        onBackPressed();
    }

    @Override
    public void onCatFollowClick(CircleListBean circleListBean) {
        if (mPresenter.handleTouristControl()) {

        }
    }

    @Override
    public void onCommentClick(DynamicDetailBean dynamicDetailBean) {
        if (!mPresenter.handleTouristControl()) {
            // The comment input opens only when handleTouristControl returns false.
            showCommentView(true);
        }
    }

    /**
     * 点赞
     */
    private void toggleLike(int position) {
        // Updates the list first: the flag flips and the count moves by one, so an unliked item
        // with 10 likes becomes liked with 11. The list is then refreshed and the presenter gets
        // the old flag together with the item.
        boolean liked = mListDatas.get(position).getUser().getIsliked();
        mListDatas.get(position).getUser().setIsliked(!liked);
        mListDatas.get(position).getUser().getExtra().setLikes_count(!liked ? mListDatas.get(position).getUser().getExtra().getLikes_count() + 1 : mListDatas.get(position).getUser().getExtra().getLikes_count() - 1);
        refreshData();
        mPresenter.setLiked(liked, mListDatas.get(position).getUser().getUser_id(), mListDatas.get(position));
    }

    /**
     * 构建分享
     */
    private List<UmengSharePolicyImpl.ShareBean> buildShareList(DynamicDetailBean news, int position) {
        // Returns null when there is no item. Only position 4 adds entries: delete for oneself or
        // feed admins and report for everyone else, disable or blacklist for other users' feeds,
        // and classify when that permission is held.
        if (news != null) {
            boolean isMySelf = AppApplication.getMyUserId() == news.getUser_id();
            boolean blacked = news.getUserInfoBean().getBlacked();
            List<UmengSharePolicyImpl.ShareBean> shareBeanList = new ArrayList<>();
            if (position == 3) {
                if (getCurrectUserInfo().getVideo() != null) {
                }
            } else if (position == 4) {

                shareBeanList.add(null);
                boolean isSuperAdmin = isMySelf || TSUerPerMissonUtil.getInstance().canDeleteFeed();
                if (isSuperAdmin) {
                    shareBeanList.add(new UmengSharePolicyImpl.ShareBean(R.mipmap.detail_share_delete, getString(R.string.share_delete), Share.DELETE));
                } else {
                    shareBeanList.add(new UmengSharePolicyImpl.ShareBean(R.mipmap.detail_share_report
                            , getString(R.string.share_report), Share.REPORT));
                }
                if (!isMySelf) {
                    shareBeanList.add(new UmengSharePolicyImpl.ShareBean(R.mipmap.detail_share_blacklist, getString(TSUerPerMissonUtil.getInstance().canDisableUser() ? R.string.ts_disable : blacked ?
                            R.string.cancel : R.string.ts_blacklist), TSUerPerMissonUtil.getInstance().canDisableUser() ? Share.DISABLEUSER : Share.BLACKLIST));
                }
                if (TSUerPerMissonUtil.getInstance().canPushToCategory()) {
                    shareBeanList.add(new UmengSharePolicyImpl.ShareBean(R.mipmap.detail_share_recommend, getString(R.string.ts_classify), Share.CLASSIFY));
                }
            }
            return shareBeanList;
        } else {
            return null;
        }

    }

    /**
     * 定位回调监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // An error code of 0 means the fix succeeded.
        if (null != location) {
            // 定位出错的时候，显示上一次的数据
            if (location.getErrorCode() == 0) {
                hasLocation = true;
                LogUtils.d("1 = " + location.getAddress());//地址信息
                LogUtils.d("2 = " + location.getCity());//地址信息
                // The first successful fix stores the point and requests the first page. Later
                // fixes only replace the point. Both cases pass the new point to the presenter.
                if (latLonPoint == null) {
                    latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    mPresenter.requestNetData(mMaxId, false);
                } else {
                    latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                }
                mPresenter.updateUseLocation(latLonPoint);
            } else {
                // A failed fix with no earlier point closes the loading view, delivers an empty
                // first page and shows the location error. With an earlier point the old data
                // stays and the failure is only logged.
                if (latLonPoint == null) {
                    /*
                      如果重新定位失败，并且无历史记录，就显示错误数据
                     */
                    closeLoadingView();
                    onNetResponseSuccess(new ArrayList<>(), false);
                    showSnackErrorMessage(getString(R.string.tips_loacation_fail_cant_get_data));
                }
                //定位异常，暂时不做处理
                LogUtils.d("AmapErrorlocation Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Popups are dismissed before the view goes away, because they are anchored to its window.
        dismissPop(flowerPopupWindow);
        dismissPop(actionPopupWindow);
        if (locationClient != null) {
            // The listener is removed and the client released with the view, so it cannot call
            // back into a destroyed fragment.
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // The base teardown runs last, after the popups and the location client are released.
        super.onDestroyView();
    }
}
