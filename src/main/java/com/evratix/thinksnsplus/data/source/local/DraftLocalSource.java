/*
 * Subclass of DynamicListRemoteSource that adds no members; its injectable constructor only hands
 * the Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source held by the auth repository. Its reads and writes come in with the
 * callers that use them. The recommend list's component builds it (through ApiModule) under the
 * name DynamicListRemoteSource.
 */
public class DraftLocalSource extends DynamicListRemoteSource {

    @Inject
    public DraftLocalSource(Application application) {
        super(application);
    }
}
