/*
 * Holds the member list's view passed in at construction, so the Dagger component can inject it
 * wherever the contract view is needed, as the presenter's constructor does.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the member list's view to its presenter.
 */
@Module
public class ServiceModule {
    private final GroupMemberListContract.View mView;

    public ServiceModule(GroupMemberListContract.View view) {
        mView = view;
    }

    /**
     * Returns the same instance every time; the view is never created here.
     */
    @Provides
    GroupMemberListContract.View provideView() {
        return mView;
    }
}
