/*
 * Hosts the friends list screen. start opens it, and getFragment supplies the list fragment.
 * componentInject builds the friends component around that fragment as the contract view, so the
 * presenter it makes talks to this list.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The logged-in user's friends.
 */
public class MyFriendsListActivity extends TSActivity<MyFriendsListPresenter, MyFriendsListFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFriendsListActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new MyFriendsListFragment();
    }

    @Override
    protected void componentInject() {
        // The module wraps mContanierFragment as the view, and the app component supplies the
        // shared services.
        MyFriendsListComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setMyFriendsListModule(new MyFriendsListModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
