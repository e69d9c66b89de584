/*
 * Inherits AllAdvertLocalSource unchanged. Its RealAdvertLocalSource field must still be injected
 * before getAllAdvert or saveAllAdvert is called.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The advert space store under the name the app component and several presenters use.
 */
public class AdvertRepository extends AllAdvertLocalSource {

    @Inject
    public AdvertRepository(Application application) {
        super(application);
    }
}
