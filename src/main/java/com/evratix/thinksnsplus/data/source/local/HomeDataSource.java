/*
 * Declares only a constructor, which hands the injected Application unchanged to DraftLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerRechargeComponent uses.
 */
public class HomeDataSource extends DraftLocalSource {

    @Inject
    public HomeDataSource(Application application) {
        super(application);
    }
}
