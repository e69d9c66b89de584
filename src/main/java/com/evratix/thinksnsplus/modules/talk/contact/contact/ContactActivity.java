/*
 * Hosts the contact screen. The base activity shows the fragment that getFragment returns, and
 * newFragment builds that fragment. start launches the activity with an empty extras bundle.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * @Describe 联系人页面
 */

public class ContactActivity extends TSActivity {

    /**
     * Does no injection here, because ContactFragment builds its own component in onCreate.
     */
    @Override
    protected void componentInject() {
    }

    @Override
    protected Fragment getFragment() {
        return newFragment();
    }

    /**
     * Being protected, this lets a subclass return a different ContactFragment while getFragment
     * stays unchanged.
     */
    protected ContactFragment newFragment() {
        return ContactFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
