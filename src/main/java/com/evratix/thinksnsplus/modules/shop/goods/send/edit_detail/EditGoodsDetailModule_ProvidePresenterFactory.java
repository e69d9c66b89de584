/*
 * Makes detail presenters. Each get() builds one with a view from the provider, then runs member
 * injection on it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the goods detail editor's presenter with its view, then injects its members.
 */
public final class EditGoodsDetailModule_ProvidePresenterFactory implements Factory<EditGoodsDetailPresenter> {
    private final MembersInjector<EditGoodsDetailPresenter> membersInjector;
    private final Provider<EditGoodsDetailContract.View> viewProvider;

    public EditGoodsDetailModule_ProvidePresenterFactory(MembersInjector<EditGoodsDetailPresenter> membersInjector,
                                                         Provider<EditGoodsDetailContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public EditGoodsDetailPresenter get() {
        // A new presenter is built and injected on every call; nothing is kept between calls.
        return MembersInjectors.injectMembers(membersInjector, new EditGoodsDetailPresenter(viewProvider.get()));
    }

    public static Factory<EditGoodsDetailPresenter> create(MembersInjector<EditGoodsDetailPresenter> membersInjector,
                                                           Provider<EditGoodsDetailContract.View> viewProvider) {
        // Same as calling the constructor.
        return new EditGoodsDetailModule_ProvidePresenterFactory(membersInjector, viewProvider);
    }
}
