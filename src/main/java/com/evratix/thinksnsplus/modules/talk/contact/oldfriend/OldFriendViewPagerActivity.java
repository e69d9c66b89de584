/*
 * Opens a screen hosting OldFriendTabFragment, which receives the intent extras as its arguments.
 * start sends an empty bundle, so this path gives the fragment no type.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * @Describe 老友 | 同事+viewpager
 */
public class OldFriendViewPagerActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createViewPagerFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Empty, like OldFriendListActivity's; nothing is injected at the activity level.
     */
    @Override
    protected void componentInject() {

    }

    protected OldFriendTabFragment createViewPagerFragment() {
        return OldFriendTabFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The bundle added here has no entries, so the fragment finds its arguments set but empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OldFriendViewPagerActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
