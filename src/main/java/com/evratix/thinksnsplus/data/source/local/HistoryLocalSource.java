/*
 * Declares only a constructor, which passes the injected Application unchanged to
 * ApiServiceFactory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that DaggerDynamicViewSettingComponent uses.
 */
public class HistoryLocalSource extends ApiServiceFactory {

    @Inject
    public HistoryLocalSource(Application application) {
        super(application);
    }
}
