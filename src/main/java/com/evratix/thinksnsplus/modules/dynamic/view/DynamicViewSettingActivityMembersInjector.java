/*
 * Injects the presenter into DynamicViewSettingActivity by handing presenterProvider to
 * BaseActivityInjector.injectPresenter, after refusing a null activity with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicViewSettingActivityMembersInjector implements MembersInjector<DynamicViewSettingActivity> {
    private final Provider<DynamicViewSettingPresenter2> presenterProvider;

    public DynamicViewSettingActivityMembersInjector(
            Provider<DynamicViewSettingPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicViewSettingActivity> create(
            Provider<DynamicViewSettingPresenter2> presenterProvider) {
        return new DynamicViewSettingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicViewSettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed, not a presenter, so get() and the presenter's creation
        // happen inside BaseActivityInjector.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
