/*
 * Adds nothing to the local HistorySource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local HistorySource under the name that DaggerMessageReviewComponent uses.
 */
public class HistorySource extends com.evratix.thinksnsplus.data.source.local.HistorySource {

    @Inject
    public HistorySource(Application application) {
        super(application);
    }
}
