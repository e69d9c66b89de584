package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerChooseMaskComponent uses.
 */
public class ApiModuleCache extends DraftLocalSource {

    @Inject
    public ApiModuleCache(Application application) {
        super(application);
    }
}
