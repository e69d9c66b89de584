/*
 * Produces PersonalCenterContainerPresenter instances for the component. get() constructs a
 * presenter around the current view from viewProvider, then runs the presenter's members injector
 * on it before returning it.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalCenterContainerPresenter_Factory implements Factory<PersonalCenterContainerPresenter> {

    private final MembersInjector<PersonalCenterContainerPresenter> presenterMembersInjector;

    private final Provider<PersonalCenterContainerContract.View> viewProvider;

    public PersonalCenterContainerPresenter_Factory(
            MembersInjector<PersonalCenterContainerPresenter> presenterMembersInjector,
            Provider<PersonalCenterContainerContract.View> viewProvider) {
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Member injection happens only after the constructor returns, so the presenter's constructor
     * sees just the view and cannot use the application or repository.
     * MembersInjectors.injectMembers returns the same instance once injected.
     */
    @Override
    public PersonalCenterContainerPresenter get() {
        return MembersInjectors.injectMembers(this.presenterMembersInjector,
            new PersonalCenterContainerPresenter(this.viewProvider.get()));
    }

    public static Factory<PersonalCenterContainerPresenter> create(
            MembersInjector<PersonalCenterContainerPresenter> presenterMembersInjector,
            Provider<PersonalCenterContainerContract.View> viewProvider) {
        return new PersonalCenterContainerPresenter_Factory(presenterMembersInjector, viewProvider);
    }
}
