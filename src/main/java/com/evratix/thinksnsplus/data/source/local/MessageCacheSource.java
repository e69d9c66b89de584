/*
 * Adds no state or behaviour to CollectLocalSource; all its work comes from that parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that WithdrawalsComponentImpl and
 * WithdrawalsDetailComponentImpl use.
 */
public class MessageCacheSource extends CollectLocalSource {

    /**
     * Annotated so Dagger can build it with no provider method.
     */
    @Inject
    public MessageCacheSource(Application application) {
        super(application);
    }
}
