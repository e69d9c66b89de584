/*
 * Dagger module that builds an UmengSharePolicyImpl on the activity given at construction and
 * hands it out as a SharePolicy.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;

import com.evratix.baseproject.share.SharePolicy;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the page's share policy, bound to the page's activity.
 */
@Module
public class ShareModule {

    private final Activity mActivity;

    public ShareModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    SharePolicy provideSharePolicy() {
        return new UmengSharePolicyImpl(mActivity);
    }
}
