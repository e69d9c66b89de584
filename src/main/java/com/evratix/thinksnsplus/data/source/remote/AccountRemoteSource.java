/*
 * Subclass of the local AccountRemoteSource with the same simple name in the remote package; it
 * forwards the Application and adds no behavior.
 */
package com.evratix.thinksnsplus.data.source.remote;

import android.app.Application;

import javax.inject.Inject;

/**
 * The users kept in the app's database (the local AccountRemoteSource), under the name the
 * personal-center screen imports.
 */
public class AccountRemoteSource extends com.evratix.thinksnsplus.data.source.local.AccountRemoteSource {

    @Inject
    public AccountRemoteSource(Application application) {
        super(application);
    }
}
