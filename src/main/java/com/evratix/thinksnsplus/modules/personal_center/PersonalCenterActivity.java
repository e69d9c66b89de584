package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's personal center. So far only how it is opened, with the user; the page comes with the
 * personal center screens.
 */
public class PersonalCenterActivity extends AppCompatActivity {

    public static final String BUNDLE_USER = "personal_center_data";

    public static void start(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra(BUNDLE_USER, (Parcelable) userInfoBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
