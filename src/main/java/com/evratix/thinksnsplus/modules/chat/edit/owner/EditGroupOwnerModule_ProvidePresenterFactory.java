/*
 * Dagger factory for the presenter: each get() constructs a new EditGroupOwnerPresenter with the
 * view from viewProvider, then runs membersInjector over it so that field dependencies are filled
 * after construction.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), with the view passed to its constructor and members
 * injected afterwards.
 */
public final class EditGroupOwnerModule_ProvidePresenterFactory implements Factory<EditGroupOwnerPresenter> {
    private final MembersInjector<EditGroupOwnerPresenter> membersInjector;

    private final Provider<EditGroupOwnerContract.View> viewProvider;

    public EditGroupOwnerModule_ProvidePresenterFactory(MembersInjector<EditGroupOwnerPresenter> membersInjector,
                                                        Provider<EditGroupOwnerContract.View> viewProvider) {
        // Both providers are required; these asserts only fire when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public EditGroupOwnerPresenter get() {
        // Construction comes first because the view is a constructor argument, and member
        // injection can only run on the finished object.
        return MembersInjectors.injectMembers(membersInjector, new EditGroupOwnerPresenter(viewProvider.get()));
    }

    public static Factory<EditGroupOwnerPresenter> create(MembersInjector<EditGroupOwnerPresenter> membersInjector,
                                                          Provider<EditGroupOwnerContract.View> viewProvider) {
        return new EditGroupOwnerModule_ProvidePresenterFactory(membersInjector, viewProvider);
    }
}
