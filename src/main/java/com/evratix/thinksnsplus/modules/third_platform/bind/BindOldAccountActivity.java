/*
 * Screen that binds a third-party sign-in to an account that already exists. start puts the
 * sign-in data into the intent, getFragment passes all the extras to BindOldAccountFragment, and
 * componentInject builds the Dagger graph with that fragment as the view, then injects this
 * activity's presenter.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Binding the third-party sign-in given to an account that exists.
 */
public class BindOldAccountActivity extends TSActivity<BindOldAccountPresenter, BindOldAccountFragment> {

    public static final String BUNDLE_THIRD_INFO = "bundle_third_info";

    public static void start(Context context, ThridInfoBean thridInfoBean) {
        // The cast selects the Parcelable overload of putExtra, so the bean must implement
        // Parcelable or this line throws ClassCastException.
        Intent intent = new Intent(context, BindOldAccountActivity.class).putExtra(BUNDLE_THIRD_INFO, (Parcelable) thridInfoBean);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        // The whole extras bundle goes to the fragment, which reads BUNDLE_THIRD_INFO from it.
        return BindOldAccountFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module is given mContanierFragment as the view, so the base class must have created
        // the fragment before this runs.
        DaggerBindOldAccountComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setServiceModule(new BindOldAccountServiceModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
