/*
 * Adds nothing to RewardLocalSource; all its behaviour comes from that parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that WithdrawalsComponentImpl and
 * WithdrawalsDetailComponentImpl use.
 */
public class NoticeCacheSource extends RewardLocalSource {

    /**
     * Dagger-injectable constructor that takes the Application.
     */
    @Inject
    public NoticeCacheSource(Application application) {
        super(application);
    }
}
