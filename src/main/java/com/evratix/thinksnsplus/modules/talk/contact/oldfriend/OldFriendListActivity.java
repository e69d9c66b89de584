/*
 * Opens a screen whose only content is an OldFriendListFragment. start puts the caller's type into
 * the intent extras, and getFragment passes those same extras to the fragment as its arguments.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * @Describe 老友
 */

public class OldFriendListActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createListFragment();
    }

    /**
     * Left empty because the fragment builds and injects its own component in its onCreate.
     */
    @Override
    protected void componentInject() {

    }

    protected OldFriendListFragment createListFragment() {
        return OldFriendListFragment.newInstance(getIntent().getExtras());
    }

    /**
     * @param context
     * @param type    类型 老友 old_school，其余为同事
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, OldFriendListActivity.class);
        Bundle bundle = new Bundle();
        // This key must equal OldFriendListFragment.BUNDLE_TYPE. The fragment reads it in onCreate
        // to choose between the school variant ("old_school") and the workplace variant (any other
        // value).
        bundle.putString("bundle_type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
