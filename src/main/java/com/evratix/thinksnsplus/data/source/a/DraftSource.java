/*
 * Adds nothing to the local DraftSource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local DraftSource under the name that DaggerMessageReviewComponent uses.
 */
public class DraftSource extends com.evratix.thinksnsplus.data.source.local.DraftSource {

    @Inject
    public DraftSource(Application application) {
        super(application);
    }
}
