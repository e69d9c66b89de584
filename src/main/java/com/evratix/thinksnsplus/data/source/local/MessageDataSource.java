/*
 * Adds nothing to AccountLocalSource; every behaviour it has comes from that parent class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that KownOrderMsgListComponentImpl,
 * DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent and others use.
 */
public class MessageDataSource extends AccountLocalSource {

    /**
     * Lets Dagger build it with no provider method.
     */
    @Inject
    public MessageDataSource(Application application) {
        super(application);
    }
}
