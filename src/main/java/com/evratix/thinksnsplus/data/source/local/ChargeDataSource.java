/*
 * A LocalSettingSource subtype whose only member is an @Inject constructor, so Dagger can build it
 * from the Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent use.
 */
public class ChargeDataSource extends LocalSettingSource {

    @Inject
    public ChargeDataSource(Application application) {
        super(application);
    }
}
