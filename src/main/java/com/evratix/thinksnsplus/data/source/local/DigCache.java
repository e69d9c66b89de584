/*
 * Adds nothing to TopicLocalSource; the subclass only gives Dagger a distinct type to construct.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that MineV2PresenterComponentImpl uses.
 */
public class DigCache extends TopicLocalSource {

    @Inject
    public DigCache(Application application) {
        super(application);
    }
}
