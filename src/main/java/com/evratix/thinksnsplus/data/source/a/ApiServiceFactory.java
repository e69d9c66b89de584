/*
 * Makes the local ApiServiceFactory constructible by Dagger: the @Inject constructor takes the
 * Application and hands it to the superclass.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactory under the name that DaggerDynamicComponent, DaggerMessageReviewComponent use.
 */
public class ApiServiceFactory extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactory {

    @Inject
    public ApiServiceFactory(Application application) {
        super(application);
    }
}
