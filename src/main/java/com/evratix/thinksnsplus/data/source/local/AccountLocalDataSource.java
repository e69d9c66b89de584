/*
 * Extends CollectLocalSource, adding only an injectable constructor that passes the Application to
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerGroupListComponent uses.
 */
public class AccountLocalDataSource extends CollectLocalSource {

    @Inject
    public AccountLocalDataSource(Application application) {
        super(application);
    }
}
