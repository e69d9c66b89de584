/*
 * Extends NoticeLocalSource with nothing but an @Inject constructor, which
 * BannerCacheSourceFactory calls with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that WithdrawalsComponentImpl, WithdrawalsDetailComponentImpl use.
 */
public class BannerCacheSource extends NoticeLocalSource {

    @Inject
    public BannerCacheSource(Application application) {
        super(application);
    }
}
