/*
 * Behaves exactly as LocalSettingSource; the only code is a constructor that passes the
 * Application up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that WithdrawalsComponentImpl and
 * WithdrawalsDetailComponentImpl use.
 */
public class TransferCacheSource extends LocalSettingSource {

    @Inject
    public TransferCacheSource(Application application) {
        super(application);
    }
}
