/*
 * Only an injectable constructor forwarding the Application to TopicLocalSource; nothing is added.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerAppComponent uses.
 */
public class RecordStore extends TopicLocalSource {

    @Inject
    public RecordStore(Application application) {
        super(application);
    }
}
