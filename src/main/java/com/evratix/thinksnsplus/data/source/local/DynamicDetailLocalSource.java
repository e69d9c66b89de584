/*
 * Adds no behaviour to AdSource; the subclass only gives Dagger a distinct type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AdSource under the name that SearchContactComponentImpl uses.
 */
public class DynamicDetailLocalSource extends AdSource {

    @Inject
    public DynamicDetailLocalSource(Application application) {
        super(application);
    }
}
