/*
 * Adds nothing to TopicLocalSource; the @Inject constructor builds it from just the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerBindOldAccountComponent uses.
 */
public class LocalRepository extends TopicLocalSource {

    @Inject
    public LocalRepository(Application application) {
        super(application);
    }
}
