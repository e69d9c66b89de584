/*
 * Adds nothing to the local CacheSource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local CacheSource under the name that DaggerMessageReviewComponent uses.
 */
public class CacheSource extends com.evratix.thinksnsplus.data.source.local.CacheSource {

    @Inject
    public CacheSource(Application application) {
        super(application);
    }
}
