/*
 * Factory that makes a new EditUserTagPresenter on every get(): the constructor receives the view
 * from viewProvider, then membersInjector sets the injected fields.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of the tag page's presenter: built with its view, then its members injected.
 */
public final class EditUserTagPresenterFactory implements Factory<EditUserTagPresenter> {
    private final MembersInjector<EditUserTagPresenter> membersInjector;
    private final Provider<EditUserTagContract.View> viewProvider;

    public EditUserTagPresenterFactory(MembersInjector<EditUserTagPresenter> membersInjector,
                                       Provider<EditUserTagContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public EditUserTagPresenter get() {
        // The view is read from its provider at each call, not when the factory is made, and the
        // injected fields are unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new EditUserTagPresenter(viewProvider.get()));
    }

    public static Factory<EditUserTagPresenter> create(MembersInjector<EditUserTagPresenter> membersInjector,
                                                       Provider<EditUserTagContract.View> viewProvider) {
        return new EditUserTagPresenterFactory(membersInjector, viewProvider);
    }
}
