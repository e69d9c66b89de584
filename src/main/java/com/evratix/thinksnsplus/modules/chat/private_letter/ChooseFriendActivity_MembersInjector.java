/*
 * Sets the presenter field of a ChooseFriendActivity from presenterProvider when the conversation
 * component injects the activity. It keeps one provider and delegates the field assignment to
 * BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a ChooseFriendActivity.
 */
public final class ChooseFriendActivity_MembersInjector implements MembersInjector<ChooseFriendActivity> {
    private final Provider<ChooseFriendPresenter> presenterProvider;

    public ChooseFriendActivity_MembersInjector(Provider<ChooseFriendPresenter> presenterProvider) {
        // Checked only when assertions are on; a null provider otherwise fails later, when the
        // activity is injected.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseFriendActivity> create(Provider<ChooseFriendPresenter> presenterProvider) {
        return new ChooseFriendActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChooseFriendActivity instance) {
        // A null activity fails here with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // injectMPresenter performs the actual assignment from the provider.
        BaseActivityInjector.injectMPresenter(instance, presenterProvider);
    }
}
