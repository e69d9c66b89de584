/*
 * Hosts the guide screen and supplies a GuideFragment as its content. During componentInject it
 * builds the guide component from the app-wide AppComponent and a GuideModule wrapping that
 * fragment as the view, which places a GuidePresenter into the activity.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.base.AppApplication;

public class GuideActivity extends TSActivity<GuidePresenter, GuideFragment> {


    @Override
    protected Fragment getFragment() {
        return newGuideFragment();
    }

    protected GuideFragment newGuideFragment() {
        return new GuideFragment();
    }

    @Override
    protected void componentInject() {
        // GuideModule takes mContanierFragment as the presenter's view, so the fragment must
        // already be set when this runs.
        DaggerGuideComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guideModule(new GuideModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are forwarded to the fragment so that a reused activity instance still hands
        // over the latest intent.
        mContanierFragment.getIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.zhiqi.liuhaitools.NotchTools.getInstance().adaptNotch(getWindow(), this);
    }

    private static void logConnectResult(int result) {
        LogUtils.d("HMS connect end:" + result);
    }
}
