/*
 * Adds no fields or methods; its injectable constructor forwards the Application unchanged to the
 * TopicLocalSource constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use.
 */
public class CommentCacheSource extends TopicLocalSource {

    @Inject
    public CommentCacheSource(Application application) {
        super(application);
    }
}
