/*
 * Adds no behaviour. It passes the Application to TopicLocalSource and inherits everything from
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that SelectFriendsComponentImpl uses.
 */
public class AlbumSource extends TopicLocalSource {

    @Inject
    public AlbumSource(Application application) {
        super(application);
    }
}
