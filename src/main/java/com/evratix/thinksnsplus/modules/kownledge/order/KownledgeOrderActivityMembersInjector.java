/*
 * Fills a KownledgeOrderActivity's dependencies. The component hands this injector a presenter
 * provider, and injectMembers or injectActivity passes each activity, together with that provider,
 * to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeOrderActivityMembersInjector implements MembersInjector {
    private final Provider<KownledgeOrderPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast, so any object that is not a KownledgeOrderActivity fails here with
        // ClassCastException.
        injectActivity((KownledgeOrderActivity) instance);
    }

    public KownledgeOrderActivityMembersInjector(
            Provider<KownledgeOrderPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KownledgeOrderActivity> create(
            Provider<KownledgeOrderPresenter> presenterProvider) {
        return new KownledgeOrderActivityMembersInjector(
                presenterProvider);
    }

    public void injectActivity(KownledgeOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a presenter, so BaseActivityInjector decides when
        // get() runs.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);

    }
}
