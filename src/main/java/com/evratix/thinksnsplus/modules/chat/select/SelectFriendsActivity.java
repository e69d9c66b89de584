/*
 * Hosts the friend picker for starting a group chat. getFragment hands the intent extras to
 * SelectFriendsFragment, and componentInject builds the component with that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Picking friends to start a group chat with.
 */
public class SelectFriendsActivity extends TSActivity<SelectFriendsPresenter, SelectFriendsFragment> {

    @Override
    protected Fragment getFragment() {
        // The intent extras become the fragment's arguments unchanged.
        return SelectFriendsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is passed to SelectFriendsModule as the view, which links the
        // presenter to it.
        SelectFriendsComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .selectFriendsModule(new SelectFriendsModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
