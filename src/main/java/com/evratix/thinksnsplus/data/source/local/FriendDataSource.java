/*
 * Adds nothing to RewardLocalSource. The injected Application passes unchanged to its constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerGroupListComponent uses.
 */
public class FriendDataSource extends RewardLocalSource {

    @Inject
    public FriendDataSource(Application application) {
        super(application);
    }
}
