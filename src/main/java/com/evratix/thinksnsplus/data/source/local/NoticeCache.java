/*
 * Adds nothing to RewardLocalSource; its behaviour is entirely inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that EditUserTagComponentImpl, CompleteAccountComponentImpl
 * and DaggerChooseMaskComponent use.
 */
public class NoticeCache extends RewardLocalSource {

    /**
     * Lets Dagger build it from the Application without a provider method.
     */
    @Inject
    public NoticeCache(Application application) {
        super(application);
    }
}
