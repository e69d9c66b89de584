/*
 * Subclass of AdSource with an injectable Application constructor. Its static create builds
 * factories for AdSource itself by delegating to AdSource_Factory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The AdSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerMessageConversationComponent and others use.
 */
public class ApiServiceFactoryX extends AdSource {

    @Inject
    public ApiServiceFactoryX(Application application) {
        super(application);
    }

    /**
     * Under this name the same components also call the factory of AdSource; it is AdSource_Factory.
     */
    public static Factory<AdSource> create(
            MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
        // The factory is typed to AdSource, so its get() never returns an ApiServiceFactoryX;
        // ApiServiceFactoryXFactory is the one that builds the subclass.
        return AdSource_Factory.create(membersInjector, applicationProvider);
    }
}
