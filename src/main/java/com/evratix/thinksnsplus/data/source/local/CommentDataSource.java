/*
 * Adds no fields or behaviour; the injectable constructor only passes the Application up to
 * CommentLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent, DaggerRechargeComponent use.
 */
public class CommentDataSource extends CommentLocalSource {

    @Inject
    public CommentDataSource(Application application) {
        super(application);
    }
}
