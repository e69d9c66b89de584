/*
 * Fills a KownledgeOrderPresenter with the application, the dynamic repository and the
 * KownledgeRepository after it is constructed. The component passes the three providers in, and
 * injectPresenter applies them in a fixed order. It first calls the shared presenter and
 * base-repository helpers, then sets the kownledgeRepository field directly.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeOrderPresenterMembersInjector implements MembersInjector {

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<KownledgeRepository> dataRepositoryProvider;

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast: passing anything but a KownledgeOrderPresenter throws
        // ClassCastException.
        injectPresenter((KownledgeOrderPresenter) instance);
    }

    public KownledgeOrderPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<KownledgeRepository> dataRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public static MembersInjector<KownledgeOrderPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<KownledgeRepository> dataRepositoryProvider) {
        return new KownledgeOrderPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider, dataRepositoryProvider);
    }

    public void injectPresenter(KownledgeOrderPresenter instance) {
        // Null is rejected before any provider is touched, so no dependency is fetched for a
        // missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        PresenterInjector.injectApplication(instance, applicationProvider);

        // Runs after the application step and before the repository steps, so at this point
        // kownledgeRepository is still unset.
        PresenterInjector.injectMethods(instance);

        BaseInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);

        // get() is called on each injection, so the presenter holds whatever the provider returns
        // at that moment.
        instance.kownledgeRepository = dataRepositoryProvider.get();
    }
}
