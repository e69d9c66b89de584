/*
 * Adds nothing to CollectLocalSource; its behaviour is the parent's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerAppComponent uses.
 */
public class NoticeStore extends CollectLocalSource {

    /**
     * Dagger can construct it directly.
     */
    @Inject
    public NoticeStore(Application application) {
        super(application);
    }
}
