/*
 * Extends NoticeLocalSource with just an @Inject constructor, which ChatGroupLocalSourceFactory
 * calls with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that SearchContactComponentImpl uses.
 */
public class ChatGroupLocalSource extends NoticeLocalSource {

    @Inject
    public ChatGroupLocalSource(Application application) {
        super(application);
    }
}
