/*
 * Subclass of LocalUserSource that adds no members; its injectable constructor passes the
 * Application unchanged to the superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that LotteryComponentImpl, LotteryHistoryComponentImpl, FindSomeOneNearbyListComponent and others use.
 */
public class DynamicLocalSource extends LocalUserSource {

    @Inject
    public DynamicLocalSource(Application application) {
        super(application);
    }
}
