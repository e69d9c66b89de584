/*
 * Activity that hosts a new LocalContactFragment; start opens it from a given context.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The phone's contacts: those with an account on the app can be asked to be friends, the others
 * invited.
 */
public class LocalContactActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return LocalContactFragment.newInstance();
    }

    @Override
    protected void componentInject() {
    }

    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an activity.
        context.startActivity(new Intent(context, LocalContactActivity.class));
    }
}
