/*
 * Declares only an injectable constructor passing the Application to RewardLocalSource, so it
 * holds the same context and nothing more.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerDynamicViewSettingComponent uses.
 */
public class RecordLocalSource extends RewardLocalSource {

    @Inject
    public RecordLocalSource(Application application) {
        super(application);
    }
}
