/*
 * Adds nothing to the local PostSource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local PostSource under the name the message-review screen's component uses.
 */
public class PostSource extends com.evratix.thinksnsplus.data.source.local.PostSource {

    @Inject
    public PostSource(Application application) {
        super(application);
    }
}
