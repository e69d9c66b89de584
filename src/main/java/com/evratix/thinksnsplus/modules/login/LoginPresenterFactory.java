/*
 * Creates a new LoginPresenter on every get() call and caches nothing, so each call yields a
 * separate instance.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginContract.View> viewProvider;

    public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        // The constructor runs before the members injector, so the presenter's @Inject fields are
        // still null inside its constructor. The filled instance is the one returned.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(viewProvider.get()));
    }

    /**
     * Does the same as the constructor and returns the result as the Factory interface.
     */
    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginContract.View> viewProvider) {
        return new LoginPresenterFactory(membersInjector, viewProvider);
    }
}
