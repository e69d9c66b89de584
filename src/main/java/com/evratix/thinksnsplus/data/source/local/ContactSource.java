/*
 * Adds no state or methods; its injectable constructor forwards the Application unchanged to
 * AccountLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that FriendRequestComponentImpl uses.
 */
public class ContactSource extends AccountLocalSource {

    @Inject
    public ContactSource(Application application) {
        super(application);
    }
}
