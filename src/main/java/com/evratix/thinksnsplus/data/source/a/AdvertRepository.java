/*
 * Subclass adding nothing but an @Inject constructor, so Dagger can create the local
 * AdvertRepository from the Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local AdvertRepository under the name that DaggerDynamicComponent, DynamicPresenter use.
 */
public class AdvertRepository extends com.evratix.thinksnsplus.data.source.local.AdvertRepository {

    @Inject
    public AdvertRepository(Application application) {
        super(application);
    }
}
