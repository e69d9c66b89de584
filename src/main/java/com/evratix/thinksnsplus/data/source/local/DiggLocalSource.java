/*
 * Adds no members to NoticeLocalSource; the subclass only gives Dagger another type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerIntegrationRechargeComponent uses.
 */
public class DiggLocalSource extends NoticeLocalSource {

    @Inject
    public DiggLocalSource(Application application) {
        super(application);
    }
}
