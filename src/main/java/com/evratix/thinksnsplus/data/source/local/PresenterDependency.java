/*
 * Adds no state or behaviour; the injected Application goes unchanged to the LocalUserSource
 * constructor, so everything else is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerGalleryComponent uses.
 */
public class PresenterDependency extends LocalUserSource {

    @Inject
    public PresenterDependency(Application application) {
        super(application);
    }
}
