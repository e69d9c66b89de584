/*
 * Hosts the screen that lists the members of one friend group. start puts the chosen group and the
 * full group list into the intent's extras under the fragment's two key constants. createFragment
 * passes those same extras to the fragment, so the keys written here must match the ones initData
 * reads.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.FriendGroup;

import java.util.ArrayList;

public class MemberListActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {

    }

    protected MemberListFragment createFragment() {
        return MemberListFragment.newInstance(getIntent().getExtras());
    }

    public static void start(Context context, FriendGroup group, ArrayList<FriendGroup> groups) {
        Intent intent = new Intent(context, MemberListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(MemberListFragment.BUNDLE_DATA, group);
        bundle.putParcelableArrayList(MemberListFragment.BUNDLE_LIST_DATA , groups);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
