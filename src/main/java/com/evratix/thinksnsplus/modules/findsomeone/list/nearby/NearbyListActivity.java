/*
 * Opens the nearby list screen with NearbyListFragment as its content.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The people near the device; the page injects its own presenter.
 */
public class NearbyListActivity extends TSActivity<NearbyListPresenter, NearbyListFragment> {

    /**
     * No new-task flag is added, so context must be one that can start an activity by itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NearbyListActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new NearbyListFragment();
    }

    /**
     * Left empty because the fragment builds its own component in onCreate.
     */
    @Override
    protected void componentInject() {
    }
}
