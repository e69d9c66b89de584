/*
 * Adds nothing to DraftLocalSource; every behaviour comes from that parent class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerIntegrationDetailComponent,
 * DaggerMineIntegrationComponent and DaggerGroupListComponent use.
 */
public class NotificationDataSource extends DraftLocalSource {

    /**
     * Lets Dagger build it from the Application without a provider method.
     */
    @Inject
    public NotificationDataSource(Application application) {
        super(application);
    }
}
