/*
 * Same as RewardLocalSource; the constructor forwards the Application and Dagger builds it through
 * @Inject.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that HomeComponentImpl uses.
 */
public class SettingsSource extends RewardLocalSource {

    @Inject
    public SettingsSource(Application application) {
        super(application);
    }
}
