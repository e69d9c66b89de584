/*
 * Hosts DynamicCommentTollFragment and wires its presenter. componentInject builds the component
 * from the app component and a module that wraps the container fragment as the view, then injects
 * this activity. start passes the dynamic's id on to the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Sets the price of commenting on one's own dynamic.
 */
public class DynamicCommentTollActivity extends TSActivity<DynamicCommentTollPresenter, DynamicCommentTollFragment> {

    @Override
    protected Fragment getFragment() {
        return DynamicCommentTollFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already exist here, since the module keeps it as the view the
        // presenter is built with; a null one makes the view factory throw.
        DaggerDynamicCommentTollComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new DynamicCommentTollModule(mContanierFragment))
                .build()
                .inject(this);
    }

    public static void start(Context context, Long dynamicId) {
        Intent intent = new Intent(context, DynamicCommentTollActivity.class);
        // The id is a boxed Long; a null id is stored as a null extra, and the fragment's getLong
        // then reads 0.
        intent.putExtra(DynamicCommentTollFragment.BUNDLE_DYNAMIC_ID, dynamicId);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
