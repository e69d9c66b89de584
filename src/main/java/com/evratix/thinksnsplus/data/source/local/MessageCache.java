/*
 * Adds nothing to NoticeLocalSource; the @Inject constructor lets the injector build it from just
 * the Application, passed straight up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that EditUserTagComponentImpl,
 * CompleteAccountComponentImpl, MineV2PresenterComponentImpl and others use.
 */
public class MessageCache extends NoticeLocalSource {

    @Inject
    public MessageCache(Application application) {
        super(application);
    }
}
