/*
 * Shows a paged list of suggested users of one type, taken from the arguments, with its own empty
 * layout that leads the user to fill in a profile or create a circle. onCreate injects the
 * presenter, then reads the type. initData, which runs again on every onResume, asks the presenter
 * for data from mMaxId, and onNetResponseSuccess switches between the list and the empty layout.
 * In each row, the avatar opens a personal page and the agree button opens a friend-request popup.
 * The popup is built once and reused, and mAddFriendUser tells it which user to ask. The presenter
 * reports back through addFriendReuqstStatus, which shows a snackbar.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleActivityV2;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * @Describe 老友 ｜同事
 */
public class OldFriendListFragment extends TSListFragment<OldFriendListContract.Presenter, UserInfoBean> implements OldFriendListContract.View {
    /**
     * Set by OldFriendListFragmentMembersInjector during onCreate; it is null before that.
     */
    @Inject
    public OldFriendListPresenter presenter;
    @BindView(R.id.ll_empty_old)
    LinearLayout mLlEmptyOld;
    @BindView(R.id.tv_empty_des)
    TextView mTvEmptyDes;
    @BindView(R.id.tv_create_circle)
    TextView mTvCreateCircle;
    /**
     * Shared with the "bundle_type" key written by OldFriendListActivity.start.
     */
    public static final String BUNDLE_TYPE = "bundle_type";
    /**
     * Read once in onCreate. "old_school" selects school wording and the check on education
     * entries; any other value selects workplace wording and the check on work entries.
     */
    private String type;
    private CommonPopupWindow popupWindow;
    /**
     * The user of the last tap: the popup is built once, and its confirm asks this user.
     */
    private UserInfoBean mAddFriendUser;
    private ActionPopupWindowWithSpace verifyPopupWindow;

    /**
     * The bundle comes straight from the starting intent's extras. When those are null, the
     * arguments stay unset and onCreate skips reading type.
     */
    public static OldFriendListFragment newInstance(Bundle bundle) {
        OldFriendListFragment fragment = new OldFriendListFragment();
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
        // Injection runs inside an Observable before onCreate returns, so initData finds the
        // presenter. onCompleted ends the stream with no items.
        Observable.create((Subscriber<? super Object> subs) -> {
            OldFriendListComponentImpl
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .oldFriendListModule(new OldFriendListModule(this))
                    .build()
                    .inject(this);
            subs.onCompleted();
        })
                .subscribe(o -> {

                }, Throwable::printStackTrace);
        // Runs after injection, so the presenter exists even when no arguments were given.
        if (getArguments() != null) {
            type = getArguments().getString(BUNDLE_TYPE);
        }
    }


    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_old_friend_list;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initCreateCircleClick();
    }

    private void initCreateCircleClick() {
        // throttleFirst keeps the first tap and drops any taps in the following second.
        // bindToLifecycle ends the subscription along with the fragment's lifecycle.
        RxView.clicks(mTvCreateCircle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // With no matching profile entries, the tap opens the profile editor;
                    // otherwise it opens circle creation. For example, type "colleague" with two
                    // work entries goes to CreateCircleActivityV2. These branches match
                    // updateEmptyView, so the button's label agrees with its action.
                    if (type.equals("old_school")) {
                        if (AppApplication.getCurrentLogin().getUser().getEdus().size() == 0) {
                            startActivity(new Intent(mActivity, UserInfoActivity.class));
                        } else {
                            if (canCreateCircle()) {
                                CreateCircleActivityV2.start(mActivity);
                            }
                        }
                    } else {
                        if (AppApplication.getCurrentLogin().getUser().getWorks().size() == 0) {

                            startActivity(new Intent(mActivity, UserInfoActivity.class));
                        } else {
                            if (canCreateCircle()) {
                                CreateCircleActivityV2.start(mActivity);
                            }
                        }
                    }
                });
    }

    private boolean canCreateCircle() {
        return true;
    }

    /**
     * Builds a popup with a description and two buttons, and each of its three click handlers
     * dismisses it. Go-verify passes the current user's verified data under "bundle_data" to
     * RealNameActivity.
     */
    private void initVerifyPopupWindow() {
        ActionPopupWindowWithSpace.Builder builder = new ActionPopupWindowWithSpace.Builder();
        builder.with(mActivity)
                .isFocus(true)
                .parentView(mRootView)
                .desStr(getString(R.string.ppw_create_circe_need_verify))
                .desClickListener(() -> {
                    verifyPopupWindow.dismiss();
                })
                .bottomStr(getString(R.string.ppw_go_verify))
                .bottom2Str(getString(R.string.cancel))
                .bottomClickListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bundle_data", AppApplication.getCurrentLogin().getUser().getVerified());
                    RealNameActivity.start(getContext(), bundle);
                    verifyPopupWindow.dismiss();
                })
                .bottom2ClickListener(() -> {
                    verifyPopupWindow.dismiss();
                });
        verifyPopupWindow = builder.build();
    }

    /**
     * Reloads the list each time the fragment comes back to the foreground, for example after
     * returning from the profile editor opened by the empty-state button.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean setUseSatusbar() {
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

    /**
     * The base class's setup runs first. Then the presenter is asked for data starting from the
     * current mMaxId.
     */
    @Override
    protected void initData() {
        super.initData();
        presenter.requestNetData(mMaxId, false);
    }

    /**
     * Picks the two texts by type and by whether the profile has entries. For example,
     * "old_school" with no education entries gives the button to_complete, and a description of
     * tips_no_school formatted with to_complete_school_experience.
     */
    private void updateEmptyView() {
        String desStr = "";
        String tv_createStr = "";
        if (type.equals("old_school")) {
            if (AppApplication.getCurrentLogin().getUser().getEdus().size() == 0) {
                desStr = getString(R.string.to_complete_school_experience);
                tv_createStr = getString(R.string.to_complete);
            } else {
                desStr = getString(R.string.to_create_school_circle);
                tv_createStr = getString(R.string.create_school_circle);
            }
            // The chosen sentence is inserted as the format argument of the wrapping tip, so the
            // final text is tips_no_school with desStr inside.
            desStr = getString(R.string.tips_no_school, desStr);
        } else {
            if (AppApplication.getCurrentLogin().getUser().getWorks().size() == 0) {
                desStr = getString(R.string.to_complete_company_experience);
                tv_createStr = getString(R.string.to_complete);
            } else {
                desStr = getString(R.string.to_create_company_circle);
                tv_createStr = getString(R.string.create_company_circle);
            }
            desStr = getString(R.string.tips_no_company, desStr);
        }
        mTvEmptyDes.setText(desStr);
        mTvCreateCircle.setText(tv_createStr);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<UserInfoBean> data, boolean isLoadMore) {
        // The base class handles the response first, so mListDatas is up to date before it is
        // checked below.
        super.onNetResponseSuccess(data, isLoadMore);
        // The base class's empty view is always hidden; this screen shows its own mLlEmptyOld
        // instead.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // Tests the adapter's list mListDatas rather than the incoming page data, and rebuilds the
        // empty texts each time before showing them.
        if (mListDatas == null || mListDatas.size() == 0) {
            updateEmptyView();
            mLlEmptyOld.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyOld.setVisibility(View.GONE);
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
        // Binds each item of mListDatas to item_to_add_friend. The adapter reads that same list
        // object.
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_to_add_friend, mListDatas) {

            @Override
            protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
                // Fills in the avatar, a "来自" label followed by getSameInfoStr(), and the name.
                // The sex icon is always hidden.
                ImageUtils.loadUserHead(userInfoBean, ((UserAvatarView) holder.getView(R.id.iv_headpic)), false);
                holder.getTextView(com.youshi8app.youshi.R.id.tv_des).setText("来自 " + userInfoBean.getSameInfoStr());
                holder.getTextView(com.bigkoo.pickerview.R.id.tv_name).setText(userInfoBean.getName());

                holder.getImageViwe(R.id.iv_sex).setVisibility(View.GONE);
                // Both row clicks are throttled to the first tap in each second. The agree button
                // opens the request popup for this row's user.
                RxView.clicks(holder.getTextView(R.id.tv_agree))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe((v) -> {
                            showAddFriendPopup(mRootView, getContext(), userInfoBean);
                        });
                RxView.clicks(holder.getView(R.id.iv_headpic))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe((v) -> {
                            PersonalCenterFragment.start(getContext(), userInfoBean);
                        });
            }
        };
    }

    @SuppressLint("ResourceAsColor")
    private void showAddFriendPopup(View parentview, Context context, UserInfoBean userInfoBean) {
        // Stored before the popup is shown, because the reused popup's confirm handler reads the
        // user from this field and not from its own arguments.
        mAddFriendUser = userInfoBean;
        // Built only on the first call. Later calls reuse it, so its listeners keep the context
        // and parentview from that first call. Its width is the screen width minus 20dp, and its
        // height wraps its content.
        if (popupWindow == null) {
            popupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_add_friend)
                    .setViewOnclickListener((view, layoutResId) -> {
                        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                        EditText et_name = (EditText) view.findViewById(R.id.et_name);
                        // Pre-fills the remark saved under "add_friend_remark" and puts the cursor
                        // at its end. The hint is formatted with the current user's name.
                        String remarks = SharePreferenceUtils.getString(context, "add_friend_remark");
                        et_name.setHint(getString(R.string.add_friend_hint, AppApplication.getCurrentLogin().getUser().getName()));
                        if (!TextUtils.isEmpty(remarks)) {
                            et_name.setText(remarks);
                            et_name.setSelection(remarks.length());
                        }
                        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                        tv_cancel.setOnClickListener(v -> {
                            popupWindow.dismiss();
                        });
                        tv_sure.setOnClickListener(v -> {
                            // Sends the trimmed remark, the user id of the last tapped row, and
                            // the fixed type "old". It then hides the keyboard and closes the
                            // popup.
                            presenter.addFriendRequest(et_name.getText().toString().trim(), mAddFriendUser.getUser_id(), "old");
                            DeviceUtils.hideSoftKeyboard(getContext(), parentview);
                            popupWindow.dismiss();
                        });
                    })
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        popupWindow.setBackGroundLevel(0.85f);
        // Anchored to the bottom of the activity's decor view, 10dp up. The cast requires the
        // context to be an Activity.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, ConvertUtils.dp2px(getContext(), 10));
        // Posting delays the keyboard toggle until the view's message queue reaches it, after the
        // popup has been shown. toggleSoftInput shows the keyboard when it is hidden.
        parentview.post(() -> {
            InputMethodManager inputManager = (InputMethodManager) parentview.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Called by the presenter once a friend request finishes; it shows a success or an error
     * snackbar.
     */
    @Override
    public void addFriendReuqstStatus(boolean isSuccess) {
        if (isSuccess) {
            showSnackSuccessMessage(getString(R.string.tips_add_friend_request_sus_and_wating));
        } else {
            showSnackErrorMessage(getString(R.string.tips_add_friend_request_fial_and_try_again));
        }
    }

    @Override
    public String getType() {
        return type;
    }

}
