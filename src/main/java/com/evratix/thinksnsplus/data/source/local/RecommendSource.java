/*
 * Adds no state or behaviour; the constructor hands the injected Application straight to
 * NoticeLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that RecommendListComponentImpl uses.
 */
public class RecommendSource extends NoticeLocalSource {

    @Inject
    public RecommendSource(Application application) {
        super(application);
    }
}
