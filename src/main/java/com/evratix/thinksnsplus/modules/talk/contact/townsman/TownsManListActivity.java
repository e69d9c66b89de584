/*
 * Screen that hosts a single townsman list fragment. start() puts the requested type under the
 * fragment's BUNDLE_TYPE key in the intent extras. The hosted fragment then gets those extras as
 * its arguments. No injection happens here, because the fragment injects itself in its own
 * onCreate.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class TownsManListActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {

    }

    protected TownsManListFragment createFragment() {
        // Passes the whole extras Bundle as the fragment arguments, so the type set in start()
        // reaches the fragment under BUNDLE_TYPE.
        return TownsManListFragment.newInstance(getIntent().getExtras());
    }


    /**
     * Starts the activity from any context. townsType is stored as given, with no check for null
     * or an empty value.
     */
    public static void start(Context context, String townsType) {
        Intent intent = new Intent(context, TownsManListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TownsManListFragment.BUNDLE_TYPE, townsType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
