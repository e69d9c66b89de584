/*
 * Gives DataSourceRef a second class name so Dagger can build and inject it as its own type, with
 * no added state or behaviour.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DataSourceRef under the name that SearchContactComponentImpl, IntegrationWithdrawalsComponentImpl, IntegrationWithdrawalComponentImpl use.
 */
public class ConversationLocalSource extends DataSourceRef {

    @Inject
    public ConversationLocalSource(Application application) {
        super(application);
    }
}
