/*
 * Adds only an @Inject constructor to DraftLocalSource, letting Dagger create it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that MemberListComponentImpl uses.
 */
public class ApiSource extends DraftLocalSource {

    @Inject
    public ApiSource(Application application) {
        super(application);
    }
}
