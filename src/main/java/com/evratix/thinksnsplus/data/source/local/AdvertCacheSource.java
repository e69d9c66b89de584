/*
 * Adds no behaviour. It passes the Application to RealAdvertLocalSource and inherits that class's
 * advert storage unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RealAdvertLocalSource under the name that DynamicDetailComponent, DaggerUserNeedDynamicListComponent use.
 */
public class AdvertCacheSource extends RealAdvertLocalSource {

    @Inject
    public AdvertCacheSource(Application application) {
        super(application);
    }
}
