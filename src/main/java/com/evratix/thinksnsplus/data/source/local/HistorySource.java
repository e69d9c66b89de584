/*
 * Adds nothing to RewardLocalSource. Its only constructor passes the injected Application on
 * unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerGalleryComponent, HomeComponentImpl, DaggerMessageGroupComponent use.
 */
public class HistorySource extends RewardLocalSource {

    @Inject
    public HistorySource(Application application) {
        super(application);
    }
}
