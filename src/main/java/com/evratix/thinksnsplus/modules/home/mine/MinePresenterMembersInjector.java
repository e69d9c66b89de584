/*
 * Completes a MinePresenter after construction, supplying what its constructor does not take: the
 * Application and the dynamic repository, plus a call to injectMethods. injectMembers delegates to
 * injectPresenter, which hands the same instance to three helper injectors in a fixed order.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenterMembersInjector implements MembersInjector<MinePresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public MinePresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    }

    public static MembersInjector<MinePresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
        return new MinePresenterMembersInjector(applicationProvider, dynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(MinePresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(MinePresenter instance) {
        // Null input fails here with a NullPointerException before any helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are passed through rather than resolved here, so each helper decides when to
        // call get; injectMethods runs after the application is set and before the dynamic
        // repository is set.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    }
}
