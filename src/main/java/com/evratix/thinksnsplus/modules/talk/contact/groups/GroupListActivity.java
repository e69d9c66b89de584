/*
 * Hosts a GroupListFragment built from the launching intent's extras. start copies the given
 * bundle into those extras, so the fragment receives whatever the caller passed in.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class GroupListActivity extends TSActivity{

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    /**
     * Protected so that a subclass can supply a different GroupListFragment; getFragment always
     * delegates here.
     */
    protected GroupListFragment createFragment() {
        GroupListFragment _Fragment = GroupListFragment.newInstance(getIntent().getExtras());
        return _Fragment;
    }

    @Override
    protected void componentInject() {

    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
