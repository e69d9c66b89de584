/*
 * A DraftLocalSource subtype with no behaviour of its own; its @Inject constructor takes only the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerAppComponent uses.
 */
public class ApiStore extends DraftLocalSource {

    @Inject
    public ApiStore(Application application) {
        super(application);
    }
}
