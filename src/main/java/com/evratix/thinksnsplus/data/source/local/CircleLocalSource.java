/*
 * Extends CollectLocalSource with only an @Inject constructor, called by CircleLocalSourceFactory
 * with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerHomeCircleListComponent uses.
 */
public class CircleLocalSource extends CollectLocalSource {

    @Inject
    public CircleLocalSource(Application application) {
        super(application);
    }
}
