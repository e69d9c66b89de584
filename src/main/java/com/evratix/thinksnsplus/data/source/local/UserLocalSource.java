/*
 * Has no code beyond an @Inject constructor, so Dagger can build it from the Application and all
 * behaviour comes from LocalUserSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that IntegrationWithdrawalComponentImpl,
 * IntegrationWithdrawalsComponentImpl, DaggerIntegrationRechargeComponent and others use.
 */
public class UserLocalSource extends LocalUserSource {

    @Inject
    public UserLocalSource(Application application) {
        super(application);
    }
}
