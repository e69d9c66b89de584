package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class FriendRequestActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {

    }

    protected FriendRequestFragment createFragment() {
        return FriendRequestFragment.newInstance();
    }

    /**
     * present to FriendRequestActivity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FriendRequestActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
