/*
 * Sets the mMessageMaskPresenter field of a MessageMaskFragment directly, taking one presenter
 * from the provider for each injection.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterFieldInjector implements MembersInjector<MessageMaskFragment> {
    private final Provider<MessageMaskPresenter> mMessageMaskPresenterProvider;

    public PresenterFieldInjector(Provider<MessageMaskPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mMessageMaskPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageMaskFragment> create(Provider<MessageMaskPresenter> mMessageMaskPresenterProvider) {
        return new PresenterFieldInjector(mMessageMaskPresenterProvider);
    }

    @Override
    public void injectMembers(MessageMaskFragment instance) {
        // A null fragment fails with NullPointerException before the provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the field directly, so mMessageMaskPresenter must stay visible within this
        // package.
        instance.mMessageMaskPresenter = mMessageMaskPresenterProvider.get();
    }
}
