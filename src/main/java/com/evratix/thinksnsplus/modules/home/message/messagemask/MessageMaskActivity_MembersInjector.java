/*
 * Fills a MessageMaskActivity by handing the presenter provider itself, not a presenter taken from
 * it, to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageMaskActivity_MembersInjector implements MembersInjector<MessageMaskActivity> {
    private final Provider<MessageMaskPresenter> mPresenterProvider;

    public MessageMaskActivity_MembersInjector(Provider<MessageMaskPresenter> mPresenterProvider) {
        // The provider is required; this check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageMaskActivity> create(Provider<MessageMaskPresenter> mPresenterProvider) {
        return new MessageMaskActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageMaskActivity instance) {
        // A null activity fails fast with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.inject(instance, mPresenterProvider);
    }
}
