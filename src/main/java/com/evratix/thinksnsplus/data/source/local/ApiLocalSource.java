/*
 * Adds no behaviour. It passes the Application to DraftLocalSource and keeps nothing of its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerCircleDetailComponent, DaggerIntegrationRechargeComponent use.
 */
public class ApiLocalSource extends DraftLocalSource {

    @Inject
    public ApiLocalSource(Application application) {
        super(application);
    }
}
