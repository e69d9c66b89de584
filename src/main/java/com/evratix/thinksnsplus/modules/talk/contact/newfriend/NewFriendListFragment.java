/*
 * Shows a paged, refreshable list of users in one of two modes, new friends or half friends, and
 * lets the user send any of them a friend request. The mode arrives in the arguments under
 * BUNDLE_TYPE_KEY; initView reads it and sets the toolbar title and requestType, and the presenter
 * calls getRequestType to pick which list to load. onCreate injects the presenter, initData asks
 * it for data, and the adapter binds each row with an add button and an avatar tap. The add button
 * opens one shared popup whose confirm sends a request for mAddFriendUser, and the presenter
 * answers through addFriendReuqstStatus.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Describe 新朋友/半好友列表
 */

public class NewFriendListFragment extends TSListFragment<NewFriendListContract.Presenter, UserInfoBean>
        implements NewFriendListContract.View {

    /**
     * Arguments key read in initView; NewFriendListActivity.start writes it.
     */
    public static final String BUNDLE_TYPE_KEY = "bundle_type";
    /**
     * Values of requestType; the presenter loads the half-friend list only when it reads
     * SEMI_TYPE.
     */
    public static final String NEW_TYPE = "new";
    public static final String SEMI_TYPE = "semi";
    /**
     * Starts as NEW_TYPE, so with no arguments, or with a type that matches neither branch of
     * updateToolbarTitle, the new-friend list is loaded.
     */
    private String requestType = NEW_TYPE;

    @Inject
    public NewFriendListPresenter presenter;

    private CommonPopupWindow popupWindow;
    /**
     * The user of the last tap: the popup is built once, and its confirm asks this user.
     */
    private UserInfoBean mAddFriendUser;
    /**
     * Raw type from the arguments; updateToolbarTitle and the row binding compare it with the
     * literal half, and it is sent unchanged with each friend request.
     */
    private String bundleType = NEW_TYPE;

    /**
     * The bundle becomes the fragment's arguments, which initView reads later.
     */
    public static NewFriendListFragment newInstance(Bundle bundle) {
        NewFriendListFragment contactListFragment = new NewFriendListFragment();
        contactListFragment.setArguments(bundle);
        return contactListFragment;
    }

    @Override
    protected boolean usePermisson(){
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreate returns, so initView and initData find the presenter.
        // Errors go only to the second subscribe callback.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // The module holds this fragment as the View, so the presenter built during inject
                // reports its results back here.
                NewFriendListComponentImpl.builder()
                        .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                        .setModule(new NewFriendListModule(NewFriendListFragment.this))
                        .build()
                        .inject(NewFriendListFragment.this);
                subscriber.onCompleted();
            }
        })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                }, Throwable::printStackTrace);

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // With no arguments, bundleType and requestType keep their NEW_TYPE defaults and the
        // toolbar keeps the title from setCenterTitle.
        if (getArguments() != null) {
            bundleType = getArguments().getString(BUNDLE_TYPE_KEY);
            updateToolbarTitle();
        }
    }

    /**
     * The presenter asks with maxId as the offset: the rows shown.
     */
    @Override
    protected Long getMaxId(List<UserInfoBean> data) {
        // Example: with 20 rows on screen, the next load asks from offset 20.
        return (long) data.size();
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.apply_notify);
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
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the presenter for data from mMaxId; false marks the call as not a refresh.
        presenter.requestNetData(mMaxId, false);
    }

    private void updateToolbarTitle() {
        // Example: a bundleType of half shows the half-friend title and sets requestType to
        // SEMI_TYPE, so the presenter requests the semi list; a value that is neither half nor new
        // leaves both title and requestType unchanged.
        if (bundleType.equals("half")) {
            mToolbarCenter.setText(getString(R.string.half_friend));
            requestType = SEMI_TYPE;

        } else if (bundleType.equals(NEW_TYPE)) {
            mToolbarCenter.setText(getString(R.string.mengxin_friend));
            requestType = NEW_TYPE;
        }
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
        // Reads its rows from mListDatas.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_to_add_friend, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
                bindItem(holder, userInfoBean, position);
            }

            protected void bindItem(ViewHolder holder, UserInfoBean userInfoBean, int position) {
                // A sex of 1 picks the male icon; any other value, including 0, picks the female
                // icon.
                holder.getImageViwe(R.id.iv_sex).setImageResource(
                        userInfoBean.getSex() == 1 ? R.mipmap.gender_male : R.mipmap.gender_female);
                ImageUtils.loadUserHead(userInfoBean, holder.getView(R.id.iv_headpic), false);
                holder.getTextView(R.id.tv_name).setText(userInfoBean.getName());
                TextView tvAdd = holder.getTextView(R.id.tv_agree);
                // The add button hides on the signed-in user's own row and for users who both
                // follow and are followed; example: follower true and following false leaves it
                // visible.
                tvAdd.setVisibility(AppApplication.getMyUserId() == userInfoBean.getUser_id() ||
                        (userInfoBean.getFollower() && userInfoBean.getFollowing()) ?
                        View.GONE : View.VISIBLE);

                String des;
                //半好友页面不显示简介，显示共同好友数目
                if ("half".equals(bundleType)) {
                    des = getString(R.string.how_many_same_friends, userInfoBean.getMutual_count());
                } else {
                    des = userInfoBean.getIntro();
                }

                holder.getTextView(R.id.tv_des).setText(des);
                // throttleFirst passes the first tap and drops further taps for one second, so a
                // double tap opens the popup once.
                RxView.clicks(tvAdd)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                showAddFriendPopup(mRootView, getContext(), userInfoBean);
                            }
                        });

                //跳转到个人中心
                RxView.clicks(holder.getView(R.id.iv_headpic))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Opens the tapped user's personal center, also limited to one tap
                                // per second.
                                PersonalCenterFragment.startToPersonalCenter(getContext(), userInfoBean);
                            }
                        });
            }
        };
    }

    @SuppressLint("ResourceAsColor")
    private void showAddFriendPopup(View rootView, Context context, UserInfoBean userInfoBean) {
        // Set before the null check so that a reused popup still sends the request for the row
        // just tapped.
        mAddFriendUser = userInfoBean;
        // Built on the first call only and reused afterwards, so the context and rootView captured
        // by its listeners come from that first call.
        if (popupWindow == null) {
            // Width is the screen width minus 20dp, and the height wraps its content.
            popupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_add_friend)
                    .setViewOnclickListener((view, layoutResId) -> {
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        EditText etName = (EditText) view.findViewById(R.id.et_name);
                        // A remark saved under add_friend_remark prefills the field with the
                        // cursor at its end; an empty or missing one leaves only the hint, which
                        // names the signed-in user.
                        String remarks = SharePreferenceUtils.getString(context, "add_friend_remark");
                        etName.setHint(getString(R.string.add_friend_hint, AppApplication.getCurrentLoginInfo().getUser().getName()));
                        if (!TextUtils.isEmpty(remarks)) {
                            etName.setText(remarks);
                            etName.setSelection(remarks.length());
                        }
                        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
                        tvSure.setOnClickListener(v -> {
                            // The remark is trimmed before sending; mAddFriendUser supplies the
                            // target, and bundleType goes along unchanged.
                            presenter.addFriendRequest(etName.getText().toString().trim(),
                                    mAddFriendUser.getUser_id(), bundleType);
                            DeviceUtils.hideSoftKeyboard(getContext(), rootView);
                            popupWindow.dismiss();
                        });
                    })
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20), ViewGroup.LayoutParams
                            .WRAP_CONTENT)

                    .create();
        }
        popupWindow.setBackGroundLevel(0.85f);
        // Anchored to the activity's decor view at the bottom and raised 10dp; the cast needs the
        // context to be an Activity, or it throws ClassCastException.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0,
                ConvertUtils.dp2px(getContext(), 10));
        // Posted so the keyboard toggle runs after the popup has been shown, on a later pass of
        // the main thread's message queue.
        rootView.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    public String getRequestType() {
        return requestType;
    }

    @Override
    public void addFriendReuqstStatus(boolean b) {
        // true shows the waiting-for-approval success message; false shows the try-again error.
        if (b) {
            showSnackSuccessMessage(getString(R.string.tips_add_friend_request_sus_and_wating));
        } else {
            showSnackErrorMessage(getString(R.string.tips_add_friend_request_fial_and_try_again));
        }
    }

}
