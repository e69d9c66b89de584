/*
 * Declares only an injectable constructor that passes the Application to DraftLocalSource, so it
 * behaves exactly like one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerBindOldAccountComponent and
 * DaggerHomeCircleListComponent use.
 */
public class SearchLocalSource extends DraftLocalSource {

    @Inject
    public SearchLocalSource(Application application) {
        super(application);
    }
}
