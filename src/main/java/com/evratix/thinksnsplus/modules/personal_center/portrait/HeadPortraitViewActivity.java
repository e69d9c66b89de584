/*
 * Full-screen head portrait screen. start puts the user bean in the intent, and getFragment passes
 * the whole extras bundle to HeadPortraitViewFragment. componentInject builds the Dagger graph
 * with that fragment as the view and injects this activity.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's head portrait, full-screen.
 */
public class HeadPortraitViewActivity extends TSActivity<HeadPortraitViewPresenter, HeadPortraitViewFragment> {

    public static final String BUNDLE_USER = "user";

    public static void start(Context context, UserInfoBean user) {
        // The cast selects the Parcelable overload of putExtra. No NEW_TASK flag is added, so the
        // context should be an Activity.
        context.startActivity(new Intent(context, HeadPortraitViewActivity.class).putExtra(BUNDLE_USER, (Parcelable) user));
    }

    @Override
    protected HeadPortraitViewFragment getFragment() {
        return HeadPortraitViewFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as the view, so the container fragment must already
        // be set when injection runs.
        DaggerHeadPortraitViewComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new HeadPortraitViewModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
