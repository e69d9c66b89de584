/*
 * Opens the certification detail screen with RealNameFragment as its body, handing the launch
 * bundle through to the fragment as its arguments.
 */
package com.evratix.thinksnsplus.modules.home.mine2.realname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailFragment;

/**
 * Real-name verification: the user's certification, which the bundle carries under
 * "bundle_data", and the application when the user has none or was refused.
 */
public class RealNameActivity extends CertificationDetailActivity {

    /**
     * Starting an activity from a context that is not an Activity, such as the application,
     * requires FLAG_ACTIVITY_NEW_TASK on Android.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the organization list uses for {@link #start}.
     */
    public static void startRealNameActivity(Context context, Bundle bundle) {
        start(context, bundle);
    }

    @Override
    protected CertificationDetailFragment getFragment() {
        // A new fragment gets the same extras so it can read bundle_data.
        RealNameFragment fragment = new RealNameFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
