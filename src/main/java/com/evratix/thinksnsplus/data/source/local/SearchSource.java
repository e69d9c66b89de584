/*
 * Adds no behaviour to CollectLocalSource; the @Inject constructor passes the Application
 * unchanged to the parent, which lets Dagger build one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerCertificationDetailComponent and
 * RecommendListComponentImpl use.
 */
public class SearchSource extends CollectLocalSource {

    @Inject
    public SearchSource(Application application) {
        super(application);
    }
}
