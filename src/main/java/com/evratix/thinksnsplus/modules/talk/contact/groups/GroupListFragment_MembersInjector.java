/*
 * Fills a GroupListFragment's presenter field with a GroupListPresenter taken from the provider
 * given at construction; create is a static shorthand for the constructor. Every injectMembers
 * call asks the provider again, so whether two fragments share one presenter depends on how that
 * provider is bound.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from the provider.
 */
public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
    private final Provider<GroupListPresenter> presenterProvider;

    public GroupListFragment_MembersInjector(Provider<GroupListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupListFragment> create(Provider<GroupListPresenter> presenterProvider) {
        return new GroupListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GroupListFragment instance) {
        // A null fragment fails at once with NullPointerException, before the provider is asked
        // for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
