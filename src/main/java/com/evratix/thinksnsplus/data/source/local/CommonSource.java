/*
 * Adds no fields or behaviour; its injectable constructor forwards the Application unchanged to
 * DraftLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that CompleteUserInfoComponentImpl uses.
 */
public class CommonSource extends DraftLocalSource {

    @Inject
    public CommonSource(Application application) {
        super(application);
    }
}
