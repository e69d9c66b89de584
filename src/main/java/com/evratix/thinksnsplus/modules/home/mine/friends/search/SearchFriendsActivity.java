/*
 * Hosts the friend search screen. start opens it, and getFragment supplies the search fragment.
 * componentInject builds the search component with that fragment as the contract view.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Searches the logged-in user's friends by name.
 */
public class SearchFriendsActivity extends TSActivity<SearchFriendsPresenter, SearchFriendsFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchFriendsActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new SearchFriendsFragment();
    }

    @Override
    protected void componentInject() {
        // The builder's dynamicModule slot takes the SearchFriendsModule wrapping
        // mContanierFragment, so the presenter it makes talks to this fragment.
        SearchFriendsComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .dynamicModule(new SearchFriendsModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
