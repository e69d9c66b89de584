/*
 * Behaves exactly as AccountRemoteSource; the constructor just hands the Application to the
 * parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountRemoteSource under the name that DaggerLoginComponent uses.
 */
public class UserRepository extends AccountRemoteSource {

    @Inject
    public UserRepository(Application application) {
        super(application);
    }
}
