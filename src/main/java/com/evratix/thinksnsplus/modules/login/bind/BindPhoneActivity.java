package com.evratix.thinksnsplus.modules.login.bind;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Where a logged-in user without a phone number binds one. Its form is not in the build yet
 * (README: where the start stops).
 */
public class BindPhoneActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }
}
