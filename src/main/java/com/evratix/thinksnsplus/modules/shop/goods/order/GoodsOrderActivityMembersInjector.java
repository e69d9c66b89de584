/*
 * Gives a GoodsOrderActivity its presenter for Dagger. The component builds this injector with a
 * presenter provider, and each injectMembers call rejects a null activity and then hands that
 * provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderActivityMembersInjector implements MembersInjector<GoodsOrderActivity> {
    private final Provider<GoodsOrderPresenter> presenterProvider;

    public GoodsOrderActivityMembersInjector(Provider<GoodsOrderPresenter> presenterProvider) {
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsOrderActivity> create(Provider<GoodsOrderPresenter> presenterProvider) {
        return new GoodsOrderActivityMembersInjector(presenterProvider);
    }

    /**
     * A null activity throws NullPointerException before the provider is touched, so no presenter
     * is requested for it.
     */
    public void injectMembers(GoodsOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
