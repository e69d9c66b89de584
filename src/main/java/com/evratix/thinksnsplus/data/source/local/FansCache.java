/*
 * Subclass of AdSource adding no members; its constructor forwards the Application to the
 * superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AdSource under the name that MineV2PresenterComponentImpl uses.
 */
public class FansCache extends AdSource {

    @Inject
    public FansCache(Application application) {
        super(application);
    }
}
