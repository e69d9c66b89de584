/*
 * Creates a factory that, on each call, constructs a new chapter list presenter around the
 * provided view and then fills its injected fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds the presenter from the view and then injects its members.
 */
public final class ChapterListPresenterFactory {
    private ChapterListPresenterFactory() {
    }

    public static Factory<ChapterListPresenter> create(MembersInjector<ChapterListPresenter> membersInjector,
            Provider<ChapterListContract.View> viewProvider) {
        // Construction comes first and injection second, so the repository field is still null
        // inside the presenter's constructor.
        return () -> MembersInjectors.injectMembers(membersInjector, new ChapterListPresenter(viewProvider.get()));
    }
}
