/*
 * Opens the blacklist screen by hosting a new BlackListFragment.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The blacklist; the page injects its own presenter.
 */
public class BlackListActivity extends TSActivity<BlackListPresenter, BlackListFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new BlackListFragment();
    }

    /**
     * Left empty because BlackListFragment builds its own component in onCreate.
     */
    @Override
    protected void componentInject() {
    }
}
