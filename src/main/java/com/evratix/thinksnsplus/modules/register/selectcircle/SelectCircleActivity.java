/*
 * Hosts SelectCircleFragment, passing the whole start bundle through as the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * Choosing the circles to follow, as the bundle's page type (SelectCircleFragment.BUNDLE_PAGE_TYPE)
 * says; the page loads its circles itself.
 */
public class SelectCircleActivity extends TSActivity {

    /**
     * Opens the page with the bundle as its arguments.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectCircleActivity.class);
        intent.putExtras(bundle);
        // A context that is not an Activity needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        // getExtras returns the bundle given to start, from which the fragment reads its page
        // type.
        return SelectCircleFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Nothing to inject; the fragment builds its own repository.
     */
    @Override
    protected void componentInject() {
    }
}
