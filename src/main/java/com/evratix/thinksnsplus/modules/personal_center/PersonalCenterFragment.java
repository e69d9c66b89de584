package com.evratix.thinksnsplus.modules.personal_center;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's dynamics in their personal center. So far only how the personal center is opened; the
 * page comes with the personal center screens.
 */
public class PersonalCenterFragment extends Fragment {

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
}
