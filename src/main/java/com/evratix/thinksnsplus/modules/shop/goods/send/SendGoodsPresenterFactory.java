/*
 * Makes publishing presenters. Each get() takes a view from its provider, builds a presenter with
 * it and runs member injection before returning it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the goods publishing presenter with its view, then injects its members.
 */
public final class SendGoodsPresenterFactory implements Factory<SendGoodsPresenter> {
    private final MembersInjector<SendGoodsPresenter> membersInjector;
    private final Provider<SendGoodsContract.View> viewProvider;

    public SendGoodsPresenterFactory(MembersInjector<SendGoodsPresenter> membersInjector,
                                     Provider<SendGoodsContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public SendGoodsPresenter get() {
        // Nothing is cached: every call builds a new presenter and injects it. The instance
        // returned is the injected one.
        return MembersInjectors.injectMembers(membersInjector, new SendGoodsPresenter(viewProvider.get()));
    }

    public static Factory<SendGoodsPresenter> create(MembersInjector<SendGoodsPresenter> membersInjector,
                                                     Provider<SendGoodsContract.View> viewProvider) {
        // Same as calling the constructor.
        return new SendGoodsPresenterFactory(membersInjector, viewProvider);
    }
}
