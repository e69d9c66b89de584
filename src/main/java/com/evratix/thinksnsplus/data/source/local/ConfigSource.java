/*
 * Adds no fields or behaviour; the injectable constructor forwards the Application to
 * CollectLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that HomeComponentImpl, RecommendListComponentImpl use.
 */
public class ConfigSource extends CollectLocalSource {

    @Inject
    public ConfigSource(Application application) {
        super(application);
    }
}
