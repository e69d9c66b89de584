/*
 * Opens the complete-account screen. start packs the third-party info into the intent, getFragment
 * passes all extras on as the fragment's arguments, and componentInject builds the graph whose
 * view is that fragment.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Creating the account of a third-party sign-in that no account has yet.
 */
public class CompleteAccountActivity extends TSActivity<CompleteAccountPresenter, CompleteAccountFragment> {

    public static final String BUNDLE_THIRD_INFO = "bundle_third_info";

    public static void start(Context context, ThridInfoBean thridInfoBean) {
        // The bean goes in as a Parcelable under BUNDLE_THIRD_INFO, the key the fragment reads
        // back with getParcelable.
        Intent intent = new Intent(context, CompleteAccountActivity.class).putExtra(BUNDLE_THIRD_INFO, (Parcelable) thridInfoBean);
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return CompleteAccountFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is the view the module serves, so the injected presenter reports
        // to that fragment.
        CompleteAccountComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new CompleteAccountPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
