/*
 * Behaves exactly as AccountLocalSource, since its only code is a constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that DaggerBindOldAccountComponent uses.
 */
public class ThirdPartyLocalSource extends AccountLocalSource {

    @Inject
    public ThirdPartyLocalSource(Application application) {
        super(application);
    }
}
