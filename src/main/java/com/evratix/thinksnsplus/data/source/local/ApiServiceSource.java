/*
 * Adds only an @Inject constructor to ApiServiceFactory, so Dagger can create it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that DaggerMessageGroupComponent uses.
 */
public class ApiServiceSource extends ApiServiceFactory {

    @Inject
    public ApiServiceSource(Application application) {
        super(application);
    }
}
