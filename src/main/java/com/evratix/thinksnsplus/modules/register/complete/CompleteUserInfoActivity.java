/*
 * Hosts CompleteUserInfoFragment, building it from the launching intent's extras, and ignores the
 * back key. componentInject builds the Dagger component from the app component and a module that
 * receives the hosted fragment as the contract view, then injects the activity. The two static
 * starters differ only in how the extras bundle is made.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

public class CompleteUserInfoActivity extends TSActivity {


    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected CompleteUserInfoFragment createFragment() {
        // withArguments returns a fresh fragment holding the extras, so the instance created here
        // only serves as the factory.
        return new CompleteUserInfoFragment().withArguments(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        CompleteUserInfoComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new CompleteUserInfoModule((CompleteUserInfoContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this page
    }

    /**
     * 启动账户完善页
     *
     * @param context
     * @param bundle
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 启动账户完善页
     *
     * @param context
     * @param authBean
     * @param thridInfoBean
     */
    public static void startWithAuth(Context context, AuthBean authBean, ThridInfoBean thridInfoBean) {
        // These keys must match what the fragment's onCreate reads: third-party info under
        // "bundle_third_info" and the auth bean under BUNDLE_USER_AUTH.
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_third_info", thridInfoBean);
        bundle.putParcelable(CompleteUserInfoFragment.BUNDLE_USER_AUTH, authBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
