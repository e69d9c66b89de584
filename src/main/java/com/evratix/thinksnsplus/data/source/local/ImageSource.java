/*
 * Adds no state or methods to RewardLocalSource; the @Inject constructor lets the injector build
 * it from the Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerCertificationDetailComponent, LocalContactComponentImpl use.
 */
public class ImageSource extends RewardLocalSource {

    @Inject
    public ImageSource(Application application) {
        super(application);
    }
}
