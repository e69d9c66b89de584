/*
 * Same as TopicLocalSource; its @Inject constructor passes the Application up and does nothing
 * more.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerDynamicViewSettingComponent uses.
 */
public class StateLocalSource extends TopicLocalSource {

    @Inject
    public StateLocalSource(Application application) {
        super(application);
    }
}
