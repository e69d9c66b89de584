/*
 * Adds nothing to TopicLocalSource; its @Inject constructor lets the injector build it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerRechargeComponent uses.
 */
public class ImageDataSource extends TopicLocalSource {

    @Inject
    public ImageDataSource(Application application) {
        super(application);
    }
}
