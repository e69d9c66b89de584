/*
 * Extends TopicLocalSource with just an @Inject constructor, which BlackListLocalSourceFactory
 * calls with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerHomeCircleListComponent uses.
 */
public class BlackListLocalSource extends TopicLocalSource {

    @Inject
    public BlackListLocalSource(Application application) {
        super(application);
    }
}
