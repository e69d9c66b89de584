/*
 * Holds a factory that builds the new-friends tab page. Each call creates a NewFriendListFragment
 * from a fresh bundle whose type key is set to the new-friends type.
 */
package com.evratix.thinksnsplus.modules.home.message.talk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.modules.talk.contact.newfriend.NewFriendListFragment;

/**
 * The new friends tab of the message page: the new friends list of talk/contact/newfriend.
 */
public final class NewFriendFragment {

    public static final FragmentFactory FACTORY = () -> {
        Bundle bundle = new Bundle();
        bundle.putString(NewFriendListFragment.BUNDLE_TYPE_KEY, NewFriendListFragment.NEW_TYPE);
        return NewFriendListFragment.newInstance(bundle);
    };

    /**
     * No instances are made; the class only carries FACTORY and the interface.
     */
    private NewFriendFragment() {
    }

    /**
     * Makes the tab's page.
     */
    public interface FragmentFactory {
        Fragment createInstance();
    }
}
