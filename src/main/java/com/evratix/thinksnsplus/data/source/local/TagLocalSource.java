/*
 * Behaves as CollectLocalSource; its @Inject constructor only passes the Application to the parent
 * so Dagger can create it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerBindOldAccountComponent,
 * SearchContactComponentImpl, IntegrationWithdrawalComponentImpl and others use.
 */
public class TagLocalSource extends CollectLocalSource {

    @Inject
    public TagLocalSource(Application application) {
        super(application);
    }
}
