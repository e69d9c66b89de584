/*
 * Exposes AccountLocalSource as its own injectable type; the constructor only hands the
 * Application to the parent and adds no state or methods.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that MineV2PresenterComponentImpl uses.
 */
public class UserTagCache extends AccountLocalSource {

    @Inject
    public UserTagCache(Application application) {
        super(application);
    }
}
