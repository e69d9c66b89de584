/*
 * Nothing beyond LocalUserSource: the @Inject constructor only forwards the Application to the
 * parent constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerBindOldAccountComponent uses.
 */
public class SessionLocalSource extends LocalUserSource {

    @Inject
    public SessionLocalSource(Application application) {
        super(application);
    }
}
