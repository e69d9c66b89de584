/*
 * Sets the presenter field of a GroupMemberListActivity from presenterProvider, which the Dagger
 * component calls during componentInject. It keeps one provider, so each injection asks the
 * provider for its presenter.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into GroupMemberListActivity.
 */
public final class GroupMemberListActivityMembersInjector implements MembersInjector<GroupMemberListActivity> {
    private final Provider<GroupMemberPresenter> presenterProvider;

    public GroupMemberListActivityMembersInjector(Provider<GroupMemberPresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider surfaces
        // later, at injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupMemberListActivity> create(Provider<GroupMemberPresenter> presenterProvider) {
        return new GroupMemberListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GroupMemberListActivity instance) {
        // Injecting into null fails at once with a clear message instead of deeper inside
        // BaseActivityInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field assignment itself is left to BaseActivityInjector, fed by the provider.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
