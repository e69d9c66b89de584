/*
 * A LocalUserSource subtype with just an @Inject constructor, called by CacheStoreFactory with the
 * provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerAppComponent uses.
 */
public class CacheStore extends LocalUserSource {

    @Inject
    public CacheStore(Application application) {
        super(application);
    }
}
