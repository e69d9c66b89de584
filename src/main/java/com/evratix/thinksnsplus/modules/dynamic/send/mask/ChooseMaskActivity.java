/*
 * Hosts the mask-picking screen. The activity supplies a ChooseMaskFragment as its content, then
 * builds the Dagger component with that fragment as the contract view so the presenter can be
 * injected. Callers open it with start and read the chosen mask from the activity result.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @Describe 选择面具
 */

public class ChooseMaskActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected ChooseMaskFragment createFragment() {
        return new ChooseMaskFragment();
    }

    @Override
    protected void componentInject() {
        // The cast assumes mContanierFragment already holds the fragment created by getFragment,
        // which implements ChooseMaskContract.View.
        DaggerChooseMaskComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new ChooseMaskModule((ChooseMaskContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The request code comes back to the caller's onActivityResult along with the fragment's
     * RESULT_DATA extra.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseMaskActivity.class), requestCode);
    }
}
