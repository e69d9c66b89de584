/*
 * Dagger factory for the first-password presenter: each get takes the view from its provider,
 * passes it to the constructor, then has the members injector set the injected fields. Nothing is
 * cached, so every get makes a new presenter.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class InitPasswordPresenterFactory implements Factory<InitPasswordPresenter> {
    private final MembersInjector<InitPasswordPresenter> membersInjector;
    private final Provider<InitPasswordContract.View> viewProvider;

    public InitPasswordPresenterFactory(MembersInjector<InitPasswordPresenter> membersInjector, Provider<InitPasswordContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public InitPasswordPresenter get() {
        // Construction must come first because the members injector needs an instance; injected
        // fields are therefore still unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new InitPasswordPresenter(viewProvider.get()));
    }

    public static Factory<InitPasswordPresenter> create(MembersInjector<InitPasswordPresenter> membersInjector, Provider<InitPasswordContract.View> viewProvider) {
        return new InitPasswordPresenterFactory(membersInjector, viewProvider);
    }
}
