/*
 * An instance of this class is a RealAdvertLocalSource built from the Application. Its static
 * create() does something separate: it returns a factory of AccountSource objects, so the class
 * name carries two unrelated roles.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The advert store under the name the app component and the background task use.
 */
public class AccountSourceFactory extends RealAdvertLocalSource {

    @Inject
    public AccountSourceFactory(Application application) {
        super(application);
    }

    /**
     * Under this name the message-group component also calls a factory that builds a new
     * AccountSource on every get(), from the Application, then runs its members injector.
     */
    public static Factory<AccountSource> create(
            final MembersInjector<AccountSource> membersInjector, final Provider<Application> applicationProvider) {
        // The anonymous factory captures both providers and checks neither, so a null provider
        // throws NullPointerException at the first get() rather than at create().
        return new Factory<AccountSource>() {
            @Override
            public AccountSource get() {
                return MembersInjectors.injectMembers(membersInjector, new AccountSource(applicationProvider.get()));
            }
        };
    }
}
