/*
 * Subclass of AccountLocalSource with no added members; its injectable constructor forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use.
 */
public class FeedCacheSource extends AccountLocalSource {

    @Inject
    public FeedCacheSource(Application application) {
        super(application);
    }
}
