/*
 * Builds a new MinePresenter on every get call: the view and the circle repository go into the
 * constructor, then the members injector fills the rest of the new object. No instance is cached
 * here; the component wraps this factory in DoubleCheck when it needs a single shared presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> presenterMembersInjector;

    private final Provider<MineContract.View> viewProvider;

    private final Provider<BaseCircleRepository> repositoryProvider;

    public MinePresenterFactory(
            MembersInjector<MinePresenter> presenterMembersInjector,
            Provider<MineContract.View> viewProvider,
            Provider<BaseCircleRepository> repositoryProvider) {
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MinePresenter get() {
        return newInstance();
    }

    public MinePresenter newInstance() {
        // The view and repository providers are both resolved before the constructor runs, so a
        // failing provider stops creation before any member injection;
        // MembersInjectors.injectMembers runs the injector on the new object and returns that same
        // object.
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new MinePresenter(viewProvider.get(), repositoryProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> presenterMembersInjector,
            Provider<MineContract.View> viewProvider,
            Provider<BaseCircleRepository> repositoryProvider) {
        return new MinePresenterFactory(presenterMembersInjector, viewProvider, repositoryProvider);
    }
}
