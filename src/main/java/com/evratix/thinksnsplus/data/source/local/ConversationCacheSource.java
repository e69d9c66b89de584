/*
 * Adds no fields or behaviour; its injectable constructor passes the Application unchanged to the
 * DraftLocalSource constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that BillComponentImpl, WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use.
 */
public class ConversationCacheSource extends DraftLocalSource {

    @Inject
    public ConversationCacheSource(Application application) {
        super(application);
    }
}
