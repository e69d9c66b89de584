/*
 * Subclass of ApiServiceFactoryBH with an injectable Application constructor. Its static create
 * builds factories for the parent type rather than for itself.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The ApiServiceFactoryBH under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerMessageConversationComponent and others use.
 */
public class ApiServiceFactoryBI extends ApiServiceFactoryBH {

    @Inject
    public ApiServiceFactoryBI(Application application) {
        super(application);
    }

    /**
     * Under this name the same components also call the factory of ApiServiceFactoryBH; it is ApiServiceFactoryBH_Factory.
     */
    public static Factory<ApiServiceFactoryBH> create(
            MembersInjector<ApiServiceFactoryBH> membersInjector, Provider<Application> applicationProvider) {
        // The returned Factory is typed to ApiServiceFactoryBH, so its get() yields a plain
        // ApiServiceFactoryBH, never an ApiServiceFactoryBI. Use ApiServiceFactoryBIFactory when
        // the subclass is wanted.
        return ApiServiceFactoryBH_Factory.create(membersInjector, applicationProvider);
    }
}
