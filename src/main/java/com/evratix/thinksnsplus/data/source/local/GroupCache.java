/*
 * Declares nothing but a constructor that passes the injected Application to CollectLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerChooseMaskComponent uses.
 */
public class GroupCache extends CollectLocalSource {

    @Inject
    public GroupCache(Application application) {
        super(application);
    }
}
