/*
 * Builds DynamicCommentTollPresenter for injection. Each get() asks the view provider for the
 * contract view and constructs the presenter with it. It then runs the members injector so the
 * presenter's field-injected dependencies are set before it is returned.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the comment toll presenter with its view, then fills its members.
 */
public final class PresenterFactory implements Factory<DynamicCommentTollPresenter> {
    private final MembersInjector<DynamicCommentTollPresenter> membersInjector;
    private final Provider<DynamicCommentTollContract.View> viewProvider;

    public PresenterFactory(MembersInjector<DynamicCommentTollPresenter> membersInjector,
                            Provider<DynamicCommentTollContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public DynamicCommentTollPresenter get() {
        // Construction comes before member injection, so the presenter's constructor cannot use
        // its injected fields; they are filled right after.
        return MembersInjectors.injectMembers(membersInjector, new DynamicCommentTollPresenter(viewProvider.get()));
    }

    /**
     * Static entry point doing the same as the constructor.
     */
    public static Factory<DynamicCommentTollPresenter> create(MembersInjector<DynamicCommentTollPresenter> membersInjector,
                                                             Provider<DynamicCommentTollContract.View> viewProvider) {
        return new PresenterFactory(membersInjector, viewProvider);
    }
}
