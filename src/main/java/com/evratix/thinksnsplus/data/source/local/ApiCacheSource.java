/*
 * Adds no behaviour. It hands the Application to DraftLocalSource and inherits all of that class's
 * storage.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that HomeComponentImpl, IntegrationWithdrawalsComponentImpl, IntegrationWithdrawalComponentImpl use.
 */
public class ApiCacheSource extends DraftLocalSource {

    @Inject
    public ApiCacheSource(Application application) {
        super(application);
    }
}
