/*
 * A holder with only a static factory: it builds the base-typed injector from the two providers
 * and re-types it. Callers receive a MembersInjector<DynamicPresenter> that forwards each call to
 * that injector.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The name DaggerDynamicComponent uses for {@link DynamicPresenter_MembersInjector}, typed for
 * DynamicPresenter.
 */
public final class BaseDynamicPresenter_MembersInjector {

    /**
     * Private, since the class serves only its static method.
     */
    private BaseDynamicPresenter_MembersInjector() {
    }

    public static MembersInjector<DynamicPresenter> create(Provider<Application> applicationProvider,
                                                           Provider<BaseDynamicRepository> repositoryProvider) {
        MembersInjector<BaseDynamicPresenter<DynamicContract.View<DynamicContract.Presenter>, DynamicContract.Presenter>> injector =
                DynamicPresenter_MembersInjector.create(applicationProvider, repositoryProvider);
        // The method reference forwards injectMembers unchanged; a DynamicPresenter is accepted
        // where the base-typed injector expects its argument.
        return injector::injectMembers;
    }
}
