/*
 * Adds no behaviour to TopicLocalSource; the subclass only gives Dagger a distinct type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that CompleteAccountComponentImpl, EditUserTagComponentImpl use.
 */
public class DraftCache extends TopicLocalSource {

    @Inject
    public DraftCache(Application application) {
        super(application);
    }
}
