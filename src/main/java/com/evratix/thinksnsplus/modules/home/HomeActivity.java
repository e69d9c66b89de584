/*
 * Hosts the home fragment. componentInject builds the home component from the app component and a
 * HomeModule that wraps mContanierFragment as the view. onNewIntent passes the push message of a
 * re-delivered intent to that same fragment.
 */
package com.evratix.thinksnsplus.modules.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The home shell, where the launcher sends the user. A "jpush_message" extra (a JpushMessageBean)
 * opens the page the pushed message is about.
 */
public class HomeActivity extends TSActivity<HomePresenter, HomeFragment> {

    /**
     * Key of the parcelable extra, read here and by HomeFragment.initData on the first start.
     */
    public static final String BUNDLE_JPUSH_MESSAGE = "jpush_message";

    @Override
    protected Fragment getFragment() {
        return HomeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // HomePresenterModule rejects a null view, so mContanierFragment must already be set when
        // this runs.
        HomeComponentImpl.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setHomeModule(new HomeModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The home shell is kept while other screens come and go; a new start hands its push message
     * to the shown shell.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in HomeFragment.initData, see
        // this intent rather than the first one.
        setIntent(intent);
        mContanierFragment.showJpushMessage(intent.getParcelableExtra(BUNDLE_JPUSH_MESSAGE));
    }
}
