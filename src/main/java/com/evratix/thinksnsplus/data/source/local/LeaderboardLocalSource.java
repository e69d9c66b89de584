/*
 * Adds nothing to CommentLocalSource; its @Inject constructor lets the injector build it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that WalletComponentImpl uses.
 */
public class LeaderboardLocalSource extends CommentLocalSource {

    @Inject
    public LeaderboardLocalSource(Application application) {
        super(application);
    }
}
