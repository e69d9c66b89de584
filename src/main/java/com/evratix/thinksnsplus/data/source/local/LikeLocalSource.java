/*
 * Adds nothing to LocalUserSource, whose only state is the Application; the @Inject constructor
 * passes that Application straight up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that WalletComponentImpl, DaggerMessageLikeComponent and
 * DaggerHomeCircleListComponent use.
 */
public class LikeLocalSource extends LocalUserSource {

    @Inject
    public LikeLocalSource(Application application) {
        super(application);
    }
}
