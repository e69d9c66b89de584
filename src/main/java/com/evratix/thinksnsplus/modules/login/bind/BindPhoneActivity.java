/*
 * Reuses the account-binding screen and opens the home shell once binding is done, before passing
 * on to the parent's onBound.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindActivity;

/**
 * Where a logged-in user without a phone number binds one before the home shell opens.
 */
public class BindPhoneActivity extends AccountBindActivity {

    /**
     * Starts from an Activity, so the launch stays in the caller's task.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    @Override
    protected void onBound() {
        startActivity(new Intent(this, HomeActivity.class));
        super.onBound();
    }
}
