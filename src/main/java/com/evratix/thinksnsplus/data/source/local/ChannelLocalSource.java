/*
 * Adds just an @Inject constructor to TopicLocalSource; ChannelLocalSourceFactory supplies the
 * Application it passes up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that FindSomeOneNearbyListComponent uses.
 */
public class ChannelLocalSource extends TopicLocalSource {

    @Inject
    public ChannelLocalSource(Application application) {
        super(application);
    }
}
