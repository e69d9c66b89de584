/*
 * All behaviour comes from LocalUserSource; this constructor just forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerInitPasswordComponent uses.
 */
public class UserBeanSource extends LocalUserSource {

    @Inject
    public UserBeanSource(Application application) {
        super(application);
    }
}
