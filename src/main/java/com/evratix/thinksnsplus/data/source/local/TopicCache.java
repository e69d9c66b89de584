/*
 * Inherits all behaviour from TopicLocalSource; the constructor only stores the Application
 * through the parent constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerChooseMaskComponent uses.
 */
public class TopicCache extends TopicLocalSource {

    @Inject
    public TopicCache(Application application) {
        super(application);
    }
}
