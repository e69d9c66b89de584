/*
 * Makes a new ChangePasswordPresenter on every get() call, with the view from viewProvider, and
 * caches nothing.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
    private final MembersInjector<ChangePasswordPresenter> membersInjector;
    private final Provider<ChangePasswordContract.View> viewProvider;

    public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ChangePasswordContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        // The constructor runs before the injector, so the presenter's @Inject fields are still
        // null inside its constructor. The filled instance is the one returned.
        return MembersInjectors.injectMembers(membersInjector, new ChangePasswordPresenter(viewProvider.get()));
    }

    /**
     * Does the same as the constructor and returns the result as the Factory interface.
     */
    public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ChangePasswordContract.View> viewProvider) {
        return new ChangePasswordPresenter_Factory(membersInjector, viewProvider);
    }
}
