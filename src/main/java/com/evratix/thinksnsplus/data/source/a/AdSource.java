/*
 * Injectable subclass of the local AdSource; the Application is its sole dependency and is passed
 * straight up.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local AdSource under the name that DaggerDynamicComponent, DaggerMessageReviewComponent use.
 */
public class AdSource extends com.evratix.thinksnsplus.data.source.local.AdSource {

    @Inject
    public AdSource(Application application) {
        super(application);
    }
}
