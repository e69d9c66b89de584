/*
 * Declares only a constructor, which passes the injected Application unchanged to
 * CommentLocalSource, so all its state and behavior are inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, FindSomeOneNearbyListComponent and others use.
 */
public class GroupLocalSource extends CommentLocalSource {

    @Inject
    public GroupLocalSource(Application application) {
        super(application);
    }
}
