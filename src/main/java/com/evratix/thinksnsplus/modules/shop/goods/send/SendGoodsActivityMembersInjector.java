/*
 * Puts the publishing presenter into the activity through BaseActivityInjector, taking it from the
 * provider given at construction.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the goods publishing activity's presenter.
 */
public final class SendGoodsActivityMembersInjector implements MembersInjector<SendGoodsActivity> {
    private final Provider<SendGoodsPresenter> presenterProvider;

    public SendGoodsActivityMembersInjector(Provider<SendGoodsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendGoodsActivity> create(Provider<SendGoodsPresenter> presenterProvider) {
        return new SendGoodsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SendGoodsActivity instance) {
        // The whole provider is passed on, not a presenter taken from it here.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
