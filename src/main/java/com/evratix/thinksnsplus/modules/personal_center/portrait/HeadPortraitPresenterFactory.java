/*
 * Dagger factory for HeadPortraitViewPresenter that pairs the view provider with a members
 * injector.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of the head portrait's presenter: built with its view, then its members injected.
 */
public final class HeadPortraitPresenterFactory implements Factory<HeadPortraitViewPresenter> {
    private final MembersInjector<HeadPortraitViewPresenter> membersInjector;
    private final Provider<HeadPortraitViewContract.View> viewProvider;

    public HeadPortraitPresenterFactory(MembersInjector<HeadPortraitViewPresenter> membersInjector,
                                        Provider<HeadPortraitViewContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public HeadPortraitViewPresenter get() {
        // The constructor receives the view first, and the injected members are filled only after
        // it returns. Each get() gives a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new HeadPortraitViewPresenter(viewProvider.get()));
    }

    public static Factory<HeadPortraitViewPresenter> create(MembersInjector<HeadPortraitViewPresenter> membersInjector,
                                                            Provider<HeadPortraitViewContract.View> viewProvider) {
        return new HeadPortraitPresenterFactory(membersInjector, viewProvider);
    }
}
