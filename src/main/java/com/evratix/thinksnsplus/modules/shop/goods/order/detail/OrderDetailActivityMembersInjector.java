/*
 * Gives an OrderDetailActivity its presenter for Dagger. OrderDetailDaggerComponent supplies a
 * cached presenter provider, and injectMembers passes it to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public OrderDetailActivityMembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> presenterProvider) {
        return new OrderDetailActivityMembersInjector(presenterProvider);
    }

    /**
     * A null activity throws NullPointerException with a fixed message. Otherwise the provider
     * itself, not a built presenter, goes to BaseActivityInjector.
     */
    public void injectMembers(OrderDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
