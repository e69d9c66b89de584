/*
 * Adds nothing to DraftLocalSource; its @Inject constructor lets the injector build it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that RewardComponentImpl uses.
 */
public class LocalSource extends DraftLocalSource {

    @Inject
    public LocalSource(Application application) {
        super(application);
    }
}
