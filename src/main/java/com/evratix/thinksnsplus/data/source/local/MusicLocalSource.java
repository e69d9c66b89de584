/*
 * Adds nothing to CollectLocalSource; every behaviour is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that LotteryComponentImpl and LotteryHistoryComponentImpl
 * use.
 */
public class MusicLocalSource extends CollectLocalSource {

    /**
     * Dagger can build it from the Application with no provider method.
     */
    @Inject
    public MusicLocalSource(Application application) {
        super(application);
    }
}
