/*
 * Dagger members injector for MessageReviewActivity. It keeps a provider of
 * MessageReviewPresenter, and on injectMembers it hands that provider to
 * BaseActivityInjector.injectPresenter for the given activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives MessageReviewActivity its presenter.
 */
public final class MessageReviewActivity_MembersInjector implements MembersInjector<MessageReviewActivity> {
    private final Provider<MessageReviewPresenter> presenterProvider;

    public MessageReviewActivity_MembersInjector(Provider<MessageReviewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageReviewActivity> create(Provider<MessageReviewPresenter> presenterProvider) {
        return new MessageReviewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageReviewActivity instance) {
        // A null activity is refused with a NullPointerException before the provider is touched,
        // so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
