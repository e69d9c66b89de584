/*
 * Adds nothing to AccountLocalSource except an injectable constructor that passes the Application
 * straight to its superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that DaggerChooseMaskComponent, CompleteAccountComponentImpl, EditUserTagComponentImpl use.
 */
public class AccountCache extends AccountLocalSource {

    @Inject
    public AccountCache(Application application) {
        super(application);
    }
}
