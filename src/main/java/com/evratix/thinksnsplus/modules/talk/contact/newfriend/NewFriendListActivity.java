/*
 * Opens the new-friend list screen: start packs the list type into the intent extras, and
 * getFragment hands those same extras to the fragment as its arguments, where the fragment reads
 * the type back.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class NewFriendListActivity extends TSActivity {
    /**
     * Left empty because the fragment builds and injects its own component in onCreate.
     */
    @Override
    protected void componentInject() {
    }

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected NewFriendListFragment createFragment() {
        return NewFriendListFragment.newInstance(getIntent().getExtras());
    }
    public static void start(Context context,String bundleType)
    {

        Intent intent =new Intent(context,NewFriendListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(NewFriendListFragment.BUNDLE_TYPE_KEY, bundleType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
