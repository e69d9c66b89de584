/*
 * Has no behaviour beyond TopicLocalSource; its @Inject constructor lets Dagger create it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerCertificationDetailComponent,
 * RecommendListComponentImpl, DaggerStickTopComponent and others use.
 */
public class TopicSource extends TopicLocalSource {

    @Inject
    public TopicSource(Application application) {
        super(application);
    }
}
