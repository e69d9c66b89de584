/*
 * Adds nothing to LocalSettingSource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerChooseMaskComponent, CompleteAccountComponentImpl, EditUserTagComponentImpl use.
 */
public class AccountDataCache extends LocalSettingSource {

    @Inject
    public AccountDataCache(Application application) {
        super(application);
    }
}
