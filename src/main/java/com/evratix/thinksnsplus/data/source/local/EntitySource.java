/*
 * Subclass of CollectLocalSource with no added members; its injectable constructor forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerCircleDetailComponent uses.
 */
public class EntitySource extends CollectLocalSource {

    @Inject
    public EntitySource(Application application) {
        super(application);
    }
}
