/*
 * Declares only a constructor, which passes the injected Application unchanged to
 * NoticeLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerAppComponent uses.
 */
public class HistoryStore extends NoticeLocalSource {

    @Inject
    public HistoryStore(Application application) {
        super(application);
    }
}
