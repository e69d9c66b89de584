/*
 * Adds no behaviour. The Application is passed to DraftLocalSource, which supplies every method.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that CompleteAccountComponentImpl, EditUserTagComponentImpl use.
 */
public class ApiCache extends DraftLocalSource {

    @Inject
    public ApiCache(Application application) {
        super(application);
    }
}
