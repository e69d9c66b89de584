/*
 * Injectable alias of LocalUserSource; it adds nothing, and its constructor just passes the
 * Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that WithdrawalsComponentImpl and
 * WithdrawalsDetailComponentImpl use.
 */
public class WalletCacheSource extends LocalUserSource {

    @Inject
    public WalletCacheSource(Application application) {
        super(application);
    }
}
