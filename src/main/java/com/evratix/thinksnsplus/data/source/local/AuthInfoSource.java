/*
 * Adds only an @Inject constructor to LocalUserSource; AuthInfoSource_Factory calls it with the
 * provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that CompleteUserInfoComponentImpl uses.
 */
public class AuthInfoSource extends LocalUserSource {

    @Inject
    public AuthInfoSource(Application application) {
        super(application);
    }
}
