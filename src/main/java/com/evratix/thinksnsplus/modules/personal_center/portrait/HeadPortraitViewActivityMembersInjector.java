/*
 * Dagger members injector for HeadPortraitViewActivity. On each injectMembers call it gives the
 * activity a presenter from presenterProvider.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the head portrait's activity its presenter.
 */
public final class HeadPortraitViewActivityMembersInjector implements MembersInjector<HeadPortraitViewActivity> {
    private final Provider<HeadPortraitViewPresenter> presenterProvider;

    public HeadPortraitViewActivityMembersInjector(Provider<HeadPortraitViewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HeadPortraitViewActivity> create(Provider<HeadPortraitViewPresenter> presenterProvider) {
        return new HeadPortraitViewActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HeadPortraitViewActivity instance) {
        // BaseActivityInjector places the presenter from the provider into the activity.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
