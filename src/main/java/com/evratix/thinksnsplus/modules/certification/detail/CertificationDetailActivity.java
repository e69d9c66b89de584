/*
 * Hosts the certification detail screen. The activity creates the fragment that shows the
 * certification, then builds the screen's Dagger component from the app component and a module
 * that wraps that fragment as the view, and injects itself.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The logged-in user's certification: what was sent and its status.
 */
public class CertificationDetailActivity extends TSActivity<CertificationDetailPresenter, CertificationDetailFragment> {

    /**
     * Unlike ChatActivity.startChatActivity, this adds no FLAG_ACTIVITY_NEW_TASK when the context
     * is not an activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CertificationDetailActivity.class));
    }

    @Override
    protected CertificationDetailFragment getFragment() {
        return new CertificationDetailFragment();
    }

    @Override
    protected void componentInject() {
        // Relies on mContanierFragment already holding the fragment from getFragment(), because
        // the module passes that fragment to the presenter as its view.
        DaggerCertificationDetailComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new CertificationDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
