/*
 * Adds no state or methods; its injectable constructor hands the Application to
 * CommentLocalSource, which keeps it in mContext.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use.
 */
public class ConfigCacheSource extends CommentLocalSource {

    @Inject
    public ConfigCacheSource(Application application) {
        super(application);
    }
}
