/*
 * Same as CollectLocalSource; its @Inject constructor only hands the Application to the parent so
 * Dagger can build it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that SearchContactComponentImpl uses.
 */
public class SystemConversationLocalSource extends CollectLocalSource {

    @Inject
    public SystemConversationLocalSource(Application application) {
        super(application);
    }
}
