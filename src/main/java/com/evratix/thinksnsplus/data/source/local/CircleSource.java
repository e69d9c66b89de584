/*
 * A CollectLocalSource subtype with just an @Inject constructor; CircleSource_Factory passes it
 * the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that FriendRequestComponentImpl uses.
 */
public class CircleSource extends CollectLocalSource {

    @Inject
    public CircleSource(Application application) {
        super(application);
    }
}
