/*
 * Hosts the mention picker. It shows an AtUserListFragment and builds the at-user component, which
 * injects the activity's presenter; the module is given the hosting fragment as that presenter's
 * view. The caller gets the picked user back through the activity result.
 */
package com.evratix.thinksnsplus.modules.at;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Picks a user to mention (@) in a post.
 */
public class AtUserActivity extends TSActivity<AtUserListPresenter, AtUserListFragment> {

    /**
     * The picked user (a UserInfoBean) in the result of RESULT_OK.
     */
    public static final String RESULT_DATA_KEY = "at_user";

    /**
     * Opens the picker for the page's result; on RESULT_OK the page reads the user under
     * RESULT_DATA_KEY.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), AtUserActivity.class), requestCode);
    }

    @Override
    protected Fragment getFragment() {
        // A new list fragment on each call, with no arguments passed to it.
        return new AtUserListFragment();
    }

    @Override
    protected void componentInject() {
        // Built on the app-wide AppComponent for shared dependencies. The module is given
        // mContanierFragment, so the presenter drives the hosted list, and inject(this) sets the
        // activity's presenter.
        AtUserListComponentImpl
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new AtUserListModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
