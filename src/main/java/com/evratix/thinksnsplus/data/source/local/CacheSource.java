/*
 * Adds only an @Inject constructor to LocalUserSource; CacheSource_Factory, reached directly or
 * through CacheSourceFactory, calls it with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerCircleDetailComponent, DaggerGalleryComponent, HomeComponentImpl use.
 */
public class CacheSource extends LocalUserSource {

    @Inject
    public CacheSource(Application application) {
        super(application);
    }
}
