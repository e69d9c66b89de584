/*
 * Creates a DynamicVideoListPresenter on each get(): it fetches the view, passes it to the
 * constructor, then runs the members injector on the new instance and returns it. Application and
 * repository are therefore set before any caller sees the presenter. This class does no caching;
 * DoubleCheck in the component does.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicVideoListPresenterFactory implements Factory<DynamicVideoListPresenter> {
    private final MembersInjector<DynamicVideoListPresenter> presenterMembersInjector;

    private final Provider<DynamicVideoListContract.View> viewProvider;

    public DynamicVideoListPresenterFactory(
            MembersInjector<DynamicVideoListPresenter> presenterMembersInjector,
            Provider<DynamicVideoListContract.View> viewProvider) {
        // Assertions run only when enabled; otherwise a null argument surfaces later, inside
        // get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public DynamicVideoListPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns that same
        // instance, so the constructor call and the injection form one step.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new DynamicVideoListPresenter(viewProvider.get()));
    }

    public static Factory<DynamicVideoListPresenter> create(
            MembersInjector<DynamicVideoListPresenter> presenterMembersInjector,
            Provider<DynamicVideoListContract.View> viewProvider) {
        return new DynamicVideoListPresenterFactory(presenterMembersInjector, viewProvider);
    }
}
