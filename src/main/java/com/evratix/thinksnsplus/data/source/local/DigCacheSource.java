/*
 * Adds nothing to TopicLocalSource; the separate subclass gives Dagger another type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that BillComponentImpl uses.
 */
public class DigCacheSource extends TopicLocalSource {

    @Inject
    public DigCacheSource(Application application) {
        super(application);
    }
}
