/*
 * Extends AccountRemoteSource and adds only an injectable constructor, so it behaves exactly as
 * its superclass, which receives the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountRemoteSource under the name that DaggerMessageLikeComponent, BillComponentImpl, DaggerIntegrationRechargeComponent and others use.
 */
public class AccountCacheSource extends AccountRemoteSource {

    @Inject
    public AccountCacheSource(Application application) {
        super(application);
    }
}
