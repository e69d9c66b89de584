/*
 * Adds no behaviour. It passes the Application to AccountLocalSource, whose methods do all the
 * work.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that HomeComponentImpl, DaggerAppComponent, MemberListComponentImpl use.
 */
public class AccountStore extends AccountLocalSource {

    @Inject
    public AccountStore(Application application) {
        super(application);
    }
}
