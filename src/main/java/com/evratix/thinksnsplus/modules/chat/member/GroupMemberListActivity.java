/*
 * Hosts the member list of one group chat. start puts the group into the intent extras,
 * getFragment passes those extras on to GroupMemberListFragment, and componentInject builds the
 * Dagger component with that fragment as the view, which then supplies the presenter.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * The members of a group chat.
 */
public class GroupMemberListActivity extends TSActivity<GroupMemberPresenter, GroupMemberListFragment> {

    /**
     * The group (ChatGroupBean) whose members are shown.
     */
    public static final String BUNDLE_GROUP_DATA = "bundle_group_data";

    /**
     * The group travels as a Serializable extra under BUNDLE_GROUP_DATA, which the fragment later
     * reads back with getSerializable.
     */
    public static void start(Context context, ChatGroupBean group) {
        context.startActivity(new Intent(context, GroupMemberListActivity.class).putExtra(BUNDLE_GROUP_DATA, group));
    }

    @Override
    protected Fragment getFragment() {
        // All extras are passed on as-is, so the fragment finds the group under the same key.
        return GroupMemberListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is given to ServiceModule as the contract view, so the presenter
        // built here talks to that fragment.
        DaggerGroupMemberListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .serviceModule(new ServiceModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
