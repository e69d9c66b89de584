/*
 * Dagger members injector for the bought-knowledge screen: each injection takes a presenter from
 * the provider and hands it to the screen's setPresenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider.
 */
public final class KownledgeBuyedActivityMembersInjector {
    private KownledgeBuyedActivityMembersInjector() {
    }

    public static MembersInjector<KownledgeBuyedActivity> create(Provider<KownledgeBuyedPresenter> presenterProvider) {
        return instance -> instance.setPresenter(presenterProvider.get());
    }
}
