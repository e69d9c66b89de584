/*
 * Adds no code to ApiServiceFactory; its constructor only forwards the Application, so every
 * method it offers is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that BillComponentImpl, WithdrawalsComponentImpl and
 * WithdrawalsDetailComponentImpl use.
 */
public class UserCacheSource extends ApiServiceFactory {

    @Inject
    public UserCacheSource(Application application) {
        super(application);
    }
}
