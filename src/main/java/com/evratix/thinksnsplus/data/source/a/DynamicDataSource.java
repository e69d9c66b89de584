/*
 * Adds nothing to the local DynamicDataSource except an injectable constructor that passes the
 * Application to its superclass.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local DynamicDataSource under the name that DaggerDynamicComponent, DynamicPresenter use.
 */
public class DynamicDataSource extends com.evratix.thinksnsplus.data.source.local.DynamicDataSource {

    @Inject
    public DynamicDataSource(Application application) {
        super(application);
    }
}
