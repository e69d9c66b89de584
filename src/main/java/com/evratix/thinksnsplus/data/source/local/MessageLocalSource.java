/*
 * Adds nothing to TopicLocalSource; all its reads and writes come from that parent class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that IntegrationWithdrawalComponentImpl,
 * IntegrationWithdrawalsComponentImpl, DaggerIntegrationRechargeComponent and others use.
 */
public class MessageLocalSource extends TopicLocalSource {

    /**
     * Injectable constructor, so Dagger needs no provider method for it.
     */
    @Inject
    public MessageLocalSource(Application application) {
        super(application);
    }
}
