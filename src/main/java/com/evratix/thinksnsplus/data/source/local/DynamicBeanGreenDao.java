/*
 * Adds no members to ApiServiceFactoryY; the subclass only gives Dagger a distinct type to build.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactoryY under the name that DaggerNeedApplyDetailComponent uses.
 */
public class DynamicBeanGreenDao extends ApiServiceFactoryY {

    @Inject
    public DynamicBeanGreenDao(Application application) {
        super(application);
    }
}
