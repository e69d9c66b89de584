/*
 * Creates a DynamicViewSettingPresenter2 on every get(): the constructor receives the view from
 * viewProvider, and membersInjector then fills the presenter's injected fields before it is
 * returned. Two calls therefore yield two distinct presenters.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicViewSettingPresenterFactory implements Factory<DynamicViewSettingPresenter2> {
    private final MembersInjector<DynamicViewSettingPresenter2> membersInjector;

    private final Provider<DynamicViewSettingContract.View> viewProvider;

    public DynamicViewSettingPresenterFactory(
            MembersInjector<DynamicViewSettingPresenter2> membersInjector,
            Provider<DynamicViewSettingContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public DynamicViewSettingPresenter2 get() {
        // Constructor first, field injection second, so members set by the injector are not yet
        // available inside the constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new DynamicViewSettingPresenter2(viewProvider.get()));
    }

    public static Factory<DynamicViewSettingPresenter2> create(
            MembersInjector<DynamicViewSettingPresenter2> membersInjector,
            Provider<DynamicViewSettingContract.View> viewProvider) {
        return new DynamicViewSettingPresenterFactory(membersInjector, viewProvider);
    }
}
