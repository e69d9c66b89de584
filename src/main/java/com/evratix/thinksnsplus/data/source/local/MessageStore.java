/*
 * Adds nothing to RewardLocalSource; its behaviour is entirely the parent's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerAppComponent uses.
 */
public class MessageStore extends RewardLocalSource {

    /**
     * Lets Dagger construct it directly.
     */
    @Inject
    public MessageStore(Application application) {
        super(application);
    }
}
