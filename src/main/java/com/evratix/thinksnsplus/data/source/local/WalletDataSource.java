/*
 * Another injectable name for LocalUserSource; the Application is forwarded to the parent
 * constructor and no behavior is added.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerIntegrationDetailComponent,
 * DaggerMineIntegrationComponent and DaggerRechargeComponent use.
 */
public class WalletDataSource extends LocalUserSource {

    @Inject
    public WalletDataSource(Application application) {
        super(application);
    }
}
