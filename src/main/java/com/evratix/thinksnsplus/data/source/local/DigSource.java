/*
 * Adds no behaviour to AccountLocalSource; the subclass gives Dagger a distinct type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that DynamicDetailComponent uses.
 */
public class DigSource extends AccountLocalSource {

    @Inject
    public DigSource(Application application) {
        super(application);
    }
}
