/*
 * Townsman list screen: it gets the device's location, then loads users and shows them grouped by
 * initial, with a side letter bar for jumping between groups. onCreate injects the presenter.
 * initView then reads the user profile, asks for coarse location permission and starts a one-shot
 * fix. The first successful fix triggers the network load. Each load rebuilds the letter index
 * that the section headers and letter bar read from the list data. The toolbar's right text shows
 * the fix state next to the city parsed from the profile location.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.SectionDecoration;
import com.evratix.thinksnsplus.widget.SideLetterBar2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TownsManListFragment extends TSListFragment<TownsManListContract.Presenter, UserInfoBean>
        implements AMapLocationListener, TownsManListContract.View {

    public final static int REQUEST_CODE = 455;
    /**
     * Arguments key that TownsManListActivity.start uses for the list type.
     */
    public static final String BUNDLE_TYPE = "bundle_type";
    /**
     * Set during onCreate by the component and used from initView onward.
     */
    @Inject
    public TownsManListPresenter presenter;
    @BindView(R.id.tv_letter_overlay)
    TextView mLetter;
    /**
     * 字母列表
     */
    @BindView(R.id.letters_bar)
    SideLetterBar2 mLetterBar;
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Becomes true after the first successful fix, so later fixes do not reload the list.
     */
    private boolean locationRequested = false;

    /**
     * City taken from the profile location by parseCity. It stays null when the profile has no
     * location.
     */
    private String cityName;
    private UserInfoBean userInfo;

    /**
     * Distinct initials in first-seen order, as built by buildLetterIndex, shown on the letter
     * bar.
     */
    private String[] letters;
    /**
     * Maps each initial to the list index where its latest run starts; the letter bar listener
     * scrolls to that index.
     */
    @SuppressLint("NewApi")
    private ArrayMap<String, Integer> letterPositions = new ArrayMap<>();
    /**
     * Sent as the remark argument of every friend request from this list.
     */
    private String source = "local";

    /**
     * City from the last successful location fix; null before the first one.
     */
    private String currentCity;

    public static TownsManListFragment newInstance(Bundle bundle) {
        TownsManListFragment fragment = new TownsManListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreate returns, so initView finds the presenter.
        rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                TownsManListComponentImpl.builder().appComponent(AppApplication.AppApplicationCompanion.getAppComponent()).module(new TownsManListModule(TownsManListFragment.this)).build().inject(TownsManListFragment.this);
                subscriber.onCompleted();
            }
        }).subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Needs the presenter that onCreate injected.
        userInfo = presenter.getUserInfo();
        setUserinfo(userInfo);
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView);
        // The fix starts only if permission is granted. If it is denied, no fix arrives, and this
        // method does not start the list load that onLocationChanged would.
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startLocation();
                    }

                });

        updateEmptyState();
        mLetterBar.setOverlay(mLetter);
        mLetterBar.setOnLetterChangedListener((letter) -> {
            if (letterPositions != null) {
                // A letter that is not in the map gives -1 and nothing scrolls. For example, if
                // "B" maps to 2, the list scrolls so that item 2 sits at the top with no offset.
                int position = ((letterPositions.get(letter) == null) ? -1 : letterPositions.get(letter));
                if (position != -1) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Sets up a single high-accuracy fix with the address included. The listener receives
     * onLocationChanged once the fix finishes.
     */
    private void startLocation() {

        //初始化定位参数
        locationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocationLatest(true);
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationOption.setNeedAddress(true);
        //初始化locationClient
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationClient.setLocationListener(this);

    }

    /**
     * Hides the empty view. When there is no data, it also hides the letter bar and refreshes the
     * adapter wrapper so the list redraws empty.
     */
    private void updateEmptyState() {
        setEmptyViewVisiable(false);
        if (mListDatas.isEmpty()) {
            mLetterBar.setVisibility(View.GONE);
            mListDatas.clear();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_towns_man);
    }

    @Override
    protected String setRightTitle() {
        // Text shown on the right of the toolbar before a fix arrives. setUserinfo and
        // onLocationChanged replace it.
        return "定位中";
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean setUseSatusbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Items with the same group id share one section header. An initial's first character
        // gives the id, so for example "B" gives 66. An empty list, or positions past the data
        // such as footers, get fixed ids and an empty header line.
        return new SectionDecoration(getActivity(), new SectionDecoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                if (mListDatas.isEmpty()) {
                    return 32L;
                }
                String initial = position < mListDatas.size() ? mListDatas.get(position).getInitial() : null;
                return TextUtils.isEmpty(initial) ? 42L : (long) initial.toCharArray()[0];

            }

            @Override
            public String getGroupFirstLine(int position) {

                return mListDatas.isEmpty() ? "" : position >= mListDatas.size() ? "" : mListDatas.get(position).getInitial() + "";

            }
        }, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 30, 14, 28);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        if (data != null && !data.isEmpty()) {
            buildLetterIndex(data);
            updateLetterBar(data, isLoadMore);
        } else {
            data = new ArrayList<>();
        }
        super.onNetResponseSuccess(data, isLoadMore);
    }

    /**
     * On an empty load-more page the bar stays as it was; it is hidden only when a refresh comes
     * back empty.
     */
    private void updateLetterBar(List<UserInfoBean> data, boolean isLoadMore) {
        if (mLetterBar != null) {
            if (data != null && data.size() > 0) {
                mLetterBar.setmLetters(letters);
                mLetterBar.requestLayout();
                mLetterBar.invalidate();
                mLetterBar.setVisibility(View.VISIBLE);
            } else if (!isLoadMore) {
                mLetterBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 构建字母导航位置表
     *
     * @return 字母索引位置表
     */
    @SuppressLint("NewApi")
    public ArrayMap buildLetterIndex(List<UserInfoBean> data) {
        letterPositions = new ArrayMap<>();
        String latestLetter = "";
        int index = 0;
        Set<String> letterSet = new LinkedHashSet<>();// 保存所有字母索引
        for (UserInfoBean npci : data) {
            if (npci != null) {
                String first = npci.getInitial() + "";
                letterSet.add(first);
                if (!TextUtils.equals(latestLetter, first)) {
                    letterPositions.put(first, index);
                }
                latestLetter = first;
            }
            index += 1;
        }
        letters = letterSet.toArray(new String[letterSet.size()]);
        return letterPositions;

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_towns_man;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so changes to that list show after the adapter is
        // notified.
        CommonAdapter commonAdapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_to_add_friend, mListDatas) {
            @Override
            protected void convert(ViewHolder viewHolder, UserInfoBean item, int position) {
                bindItem(viewHolder, item, position);
            }

            protected void bindItem(ViewHolder holder, UserInfoBean userBean, int position) {
                // Each row hides the sex icon and the agree button. Clicks on the button and the
                // avatar are throttled to one per second.
                holder.getImageViwe(R.id.iv_sex).setVisibility(View.GONE);
                UserAvatarView avatarView = (UserAvatarView) holder.getView(R.id.iv_headpic);
                ImageUtils.loadUserHead(userBean, avatarView, false);
                holder.getTextView(R.id.tv_name).setText(userBean.getName());
                holder.getTextView(R.id.tv_des).setText(userBean.getIntro());
                TextView tvAgree = holder.getTextView(R.id.tv_agree);
                tvAgree.setVisibility(View.GONE);
                RxView.clicks(tvAgree).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // Sends a request with an empty reason, the row user's id and source as the
                    // remark.
                    presenter.addFriendRequest("", userBean.getUser_id(), source);
                });
                RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    PersonalCenterFragment.start(getContext(), userBean);
                });
            }
        };

        return commonAdapter;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void addFriendReuqstStatus(boolean isSuccess_qs) {
        if (isSuccess_qs) {
            showSnackSuccessMessage(getString(R.string.tips_add_friend_request_sus_and_wating));
        } else {
            showSnackErrorMessage(getString(R.string.tips_add_friend_request_fial_and_try_again));
        }
    }

    @Override
    public void setUserinfo(UserInfoBean userInfo) {
        if (this.userInfo.getLocation() != null) {
            parseCity(this.userInfo.getLocation());
            mToolbarRight.setVisibility(View.VISIBLE);
            mToolbarRight.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            mToolbarRight.setText("定位中" + " | " + cityName);
        }
    }

    /**
     * Splits on the full-width comma. With more than two parts it keeps parts 1 and 2, and
     * otherwise it joins every part with a trailing space. It then keeps the first word if the
     * text contains "市辖区", and the last word if not. For example, "a，b，c，d" gives "b c" and then
     * "c", and "a，b" gives "b". A single part stays as it is, with a trailing space. Errors in the
     * first step are swallowed, and if anything else throws, the raw location is used.
     */
    private void parseCity(String location) {
        try {
            String[] splits = location.split("，");
            String sourceAdress = "";
            try {
                if (splits.length > 2) {
                    sourceAdress = splits[1] + " " + splits[2];
                } else {
                    for (int i = 0; i < splits.length; i++) {
                        sourceAdress = sourceAdress + splits[i] + " ";
                    }
                }
            } catch (Exception e) {

            }
            try {
                String address[] = sourceAdress.split(" ");
                if (address.length > 1) {
                    if (sourceAdress.contains("市辖区")) {
                        sourceAdress = address[0];
                    } else {
                        sourceAdress = address[address.length - 1];
                    }
                }

            } catch (Exception e) {

            }
            cityName = sourceAdress;


        } catch (Exception e) {
            cityName = location;
        }
        // Removes every "市" character, not only a trailing one.
        cityName = cityName.replace("市", "");
    }

    @Override
    public String getCurrectCity() {
        return currentCity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code takes the failure branch.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                currentCity = aMapLocation.getCity();
                // getCity may be null on some successful fixes; an empty city is shown then.
                mToolbarRight.setText((currentCity == null ? "" : currentCity.replace("市", "")) + " | " + cityName);

                // Only the first successful fix loads page one with mMaxId; the flag is set after
                // the check.
                if (!locationRequested) {
                    presenter.requestNetData(mMaxId, false);
                }
                locationRequested = true;

                LogUtils.d("2" + " = " + aMapLocation.getCity());

                // Every successful fix sends its coordinates to the presenter.
                presenter.updateUseLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            } else {
                // With no profile location, cityName is null and the text ends in "null".
                mToolbarRight.setText("定位失败" + " | " + cityName);
                //定位失败,可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                LogUtils.d("AmapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
