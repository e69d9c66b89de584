/*
 * A subclass that adds no fields or behaviour: the injectable constructor just hands the
 * Application to CommentLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DaggerChooseMaskComponent, MineV2PresenterComponentImpl, CompleteAccountComponentImpl and others use.
 */
public class CommentCache extends CommentLocalSource {

    @Inject
    public CommentCache(Application application) {
        super(application);
    }
}
