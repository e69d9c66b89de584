/*
 * Adds nothing to AdSource; the @Inject constructor lets the injector create it from just the
 * Application, which goes straight to AdSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AdSource under the name that DaggerUserVideoListComponent uses.
 */
public class IntegrationBeanGreenDaoImpl extends AdSource {

    @Inject
    public IntegrationBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
