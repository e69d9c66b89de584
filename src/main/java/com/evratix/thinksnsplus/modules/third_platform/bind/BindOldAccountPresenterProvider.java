/*
 * Builds each BindOldAccountPresenter in two steps: the constructor takes the view from
 * viewProvider, then membersInjector fills the remaining fields of the finished object.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class BindOldAccountPresenterProvider implements Factory<BindOldAccountPresenter> {
    private final MembersInjector<BindOldAccountPresenter> membersInjector;
    /**
     * Both providers are only stored here and are read in get(), not when the factory is made.
     */
    private final Provider<BindOldAccountContract.View> viewProvider;

    public BindOldAccountPresenterProvider(MembersInjector<BindOldAccountPresenter> membersInjector, Provider<BindOldAccountContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public BindOldAccountPresenter get() {
        // Every call makes a fresh presenter, and its injected members are not yet set while its
        // constructor runs, only after it returns.
        return MembersInjectors.injectMembers(membersInjector, new BindOldAccountPresenter(viewProvider.get()));
    }

    public static Factory<BindOldAccountPresenter> create(MembersInjector<BindOldAccountPresenter> membersInjector, Provider<BindOldAccountContract.View> viewProvider) {
        return new BindOldAccountPresenterProvider(membersInjector, viewProvider);
    }
}
