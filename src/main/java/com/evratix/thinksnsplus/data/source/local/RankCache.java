/*
 * Only an injectable constructor that forwards the Application to CollectLocalSource; all
 * behaviour is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that MineV2PresenterComponentImpl uses.
 */
public class RankCache extends CollectLocalSource {

    @Inject
    public RankCache(Application application) {
        super(application);
    }
}
