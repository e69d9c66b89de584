/*
 * Adds nothing to TopicLocalSource; its constructor only passes the Application up, so all
 * behaviour is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that CompleteUserInfoComponentImpl uses.
 */
public class TaskSource extends TopicLocalSource {

    @Inject
    public TaskSource(Application application) {
        super(application);
    }
}
