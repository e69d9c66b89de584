/*
 * Dynamic list that shows one user's dynamics for one screen. The user and the screen come from
 * its arguments, and getUserId and getChooseType give them to the DynamicFragment base. The static
 * start helpers all open PersonalCenterActivity. The more menu builds a report popup for the same
 * user.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.os.Bundle;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;

/**
 * A user's dynamics of one screen ("feed": stories, "need": help) in their personal center.
 */
public class PersonalCenterFragment extends DynamicFragment implements PersonalCenterContract.View,
        PersonalCenterContainerFragment.RefreshListener {

    /**
     * Same text as PersonalCenterActivity.BUNDLE_USER, so a bundle written under either constant
     * holds the user under one key.
     */
    private static final String BUNDLE_USER = "personal_center_data";
    private static final String BUNDLE_SCREEN = "screen";

    /**
     * Kept as a field so the menu's own click listeners can hide it. Each call to
     * showTopBarMorePopWindow replaces it with a new window.
     */
    private ActionPopupWindow mMorePopupWindow;

    public static PersonalCenterFragment newInstance(UserInfoBean userInfoBean, String screen) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle bundle = new Bundle();
        // Sets the base DynamicFragment's type key to "users" alongside the user and the screen,
        // so the arguments from newInstance are the only source of all three.
        bundle.putString(BUNDLE_DYNAMIC_TYPE, "users");
        bundle.putParcelable(BUNDLE_USER, userInfoBean);
        bundle.putString(BUNDLE_SCREEN, screen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * startPersonalCenter, start and startToPersonalCenter all end in PersonalCenterActivity.start
     * with the same arguments.
     */
    public static void startPersonalCenter(Context context, UserInfoBean userInfoBean) {
        PersonalCenterActivity.start(context, userInfoBean);
    }

    public static void start(Context context, UserInfoBean userInfoBean) {
        startPersonalCenter(context, userInfoBean);
    }

    /**
     * The name the lottery's winner lists use for {@link #startPersonalCenter}.
     */
    public static void startToPersonalCenter(Context context, UserInfoBean userInfoBean) {
        startPersonalCenter(context, userInfoBean);
    }

    /**
     * getArguments() is set only by newInstance. A fragment built any other way has no arguments,
     * and this call throws.
     */
    private UserInfoBean getUser() {
        return getArguments().getParcelable(BUNDLE_USER);
    }

    @Override
    public Long getUserId() {
        return getUser().getUser_id();
    }

    @Override
    public String getChooseType() {
        // The screen text stored by newInstance, for example "feed" or "need" as the class comment
        // describes.
        return getArguments().getString(BUNDLE_SCREEN);
    }

    @Override
    public void setLoadingViewHolderClick() {
        super.setLoadingViewHolderClick();
    }

    /**
     * The personal center's pull to refresh loads the first page again.
     */
    @Override
    public void onRefresh() {
        autoRefresh(0);
    }

    /**
     * Nothing of this list is closed by the back key.
     */
    public boolean backPressed() {
        // Always false, so a caller that asks this list always goes on to its own back handling.
        return false;
    }

    /**
     * The user can be reported.
     */
    @Override
    public void showTopBarMorePopWindow() {
        // The user is read once, so the report sent from the listener uses this same bean.
        UserInfoBean user = getUser();
        mMorePopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.report))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> {
                    // The popup is hidden before the report screen opens, so it is not still
                    // showing when the user returns.
                    mMorePopupWindow.hide();
                    // The report names the user by id as text, name, avatar and intro, with the
                    // USER type.
                    ReportActivity.startReportActivity(mActivity, new ReportResourceBean(user, String.valueOf(user.getUser_id()),
                            user.getName(), user.getAvatar(), user.getIntro(), ReportType.USER));
                })
                .bottomClickListener(() -> mMorePopupWindow.hide())
                .build();
        mMorePopupWindow.show();
    }
}
