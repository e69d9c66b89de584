/*
 * Supplies a GroupMemberPresenter for the member list component. Each get() constructs a new
 * presenter around the view from viewProvider, then runs membersInjector on it; create is the
 * static entry point, and the constructor only keeps the two collaborators.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), with the view passed to its constructor and members
 * injected afterwards.
 */
public final class GroupMemberPresenterFactory implements Factory<GroupMemberPresenter> {
    private final MembersInjector<GroupMemberPresenter> membersInjector;

    private final Provider<GroupMemberListContract.View> viewProvider;

    public GroupMemberPresenterFactory(MembersInjector<GroupMemberPresenter> membersInjector,
                                       Provider<GroupMemberListContract.View> viewProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider fails at
        // the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public GroupMemberPresenter get() {
        // Calling get() twice yields two separate presenters, because this factory caches nothing.
        return MembersInjectors.injectMembers(membersInjector, new GroupMemberPresenter(viewProvider.get()));
    }

    public static Factory<GroupMemberPresenter> create(MembersInjector<GroupMemberPresenter> membersInjector,
                                                       Provider<GroupMemberListContract.View> viewProvider) {
        return new GroupMemberPresenterFactory(membersInjector, viewProvider);
    }
}
