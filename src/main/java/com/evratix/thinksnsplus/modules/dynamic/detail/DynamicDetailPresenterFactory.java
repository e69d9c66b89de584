/*
 * Creates a DynamicDetailPresenter in two steps. The constructor receives the view from the view
 * provider, and then the members injector fills the presenter's repository and source fields.
 * DynamicDetailComponent wraps this factory in DoubleCheck, so get runs once for each component.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailPresenterFactory implements Factory<DynamicDetailPresenter> {
    private final MembersInjector<DynamicDetailPresenter> presenterMembersInjector;
    private final Provider<DynamicDetailContract.View> view;

    public DynamicDetailPresenterFactory(MembersInjector<DynamicDetailPresenter> presenterMembersInjector, Provider<DynamicDetailContract.View> view) {
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert view != null;
        this.view = view;
    }

    @Override
    public DynamicDetailPresenter get() {
        // MembersInjectors.injectMembers hands back the same instance after injecting, so the
        // returned presenter already has its fields filled.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new DynamicDetailPresenter(view.get()));
    }

    public static Factory<DynamicDetailPresenter> create(MembersInjector<DynamicDetailPresenter> presenterMembersInjector, Provider<DynamicDetailContract.View> view) {
        return new DynamicDetailPresenterFactory(presenterMembersInjector, view);
    }
}
