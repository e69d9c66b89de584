/*
 * Adds nothing: the injectable constructor passes the Application to TopicLocalSource, so all
 * behaviour is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerCircleDetailComponent uses.
 */
public class RecordSource extends TopicLocalSource {

    @Inject
    public RecordSource(Application application) {
        super(application);
    }
}
