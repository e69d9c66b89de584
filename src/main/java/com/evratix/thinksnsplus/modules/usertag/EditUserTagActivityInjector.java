/*
 * Gives the activity its presenter by passing the activity and the stored provider to
 * BaseActivityInjector.injectPresenter on each injectMembers call.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the tag page's activity its presenter.
 */
public final class EditUserTagActivityInjector implements MembersInjector<EditUserTagActivity> {
    /**
     * Only stored by the constructor, so making the injector builds no presenter.
     */
    private final Provider<EditUserTagPresenter> presenterProvider;

    public EditUserTagActivityInjector(Provider<EditUserTagPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditUserTagActivity> create(Provider<EditUserTagPresenter> presenterProvider) {
        return new EditUserTagActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditUserTagActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
