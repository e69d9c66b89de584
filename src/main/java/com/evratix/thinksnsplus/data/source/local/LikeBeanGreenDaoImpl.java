/*
 * Adds nothing to TopicLocalSource; the @Inject constructor lets the injector create it from just
 * the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class LikeBeanGreenDaoImpl extends TopicLocalSource {

    @Inject
    public LikeBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
