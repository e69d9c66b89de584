/*
 * Hosts the stick-top fragment for one dynamic. The starter puts the dynamic id into the intent,
 * and getFragment reads it back. componentInject builds the component with that fragment as the
 * view.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Sticks the dynamic of the extra on top.
 */
public class StickTopActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        // A missing extra gives dynamic id 0.
        return StickTopFragment.newInstance(getIntent().getLongExtra(StickTopFragment.BUNDLE_DYNAMIC_ID, 0));
    }

    @Override
    protected void componentInject() {
        // The cast holds because the container fragment is the StickTopFragment from getFragment.
        DaggerStickTopComponent.builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new StickTopModule((StickTopContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    public static void startSticTopActivity(Context context, long dynamicId) {
        Intent intent = new Intent(context, StickTopActivity.class);
        intent.putExtra(StickTopFragment.BUNDLE_DYNAMIC_ID, dynamicId);
        context.startActivity(intent);
    }
}
