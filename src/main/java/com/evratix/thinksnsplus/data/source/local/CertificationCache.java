/*
 * Extends CommentLocalSource with only an @Inject constructor, which CertificationCacheFactory
 * calls with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that MineV2PresenterComponentImpl uses.
 */
public class CertificationCache extends CommentLocalSource {

    @Inject
    public CertificationCache(Application application) {
        super(application);
    }
}
