/*
 * Subclass of DraftLocalSource that declares nothing of its own; its injectable constructor
 * forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class FeedBeanGreenDaoImpl extends DraftLocalSource {

    @Inject
    public FeedBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
