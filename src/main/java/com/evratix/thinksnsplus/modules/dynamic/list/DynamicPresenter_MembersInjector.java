/*
 * Injects an Application and a BaseDynamicRepository into an already constructed
 * BaseDynamicPresenter. injectMembers forwards to injectPresenter, which rejects a null instance
 * with NullPointerException and then runs three steps in order. First it sets the application from
 * applicationProvider, then it runs PresenterInjector's method injection, and finally BaseInjector
 * sets the repository from repositoryProvider. The type parameters only carry the view and
 * presenter pairing through to the instance type. Both providers must be non-null, but the
 * constructor checks this only when assertions are enabled.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicPresenter_MembersInjector<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter> implements MembersInjector<BaseDynamicPresenter<V, P>> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    public DynamicPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static <V extends DynamicContract.View<P>, P extends DynamicContract.Presenter> MembersInjector<BaseDynamicPresenter<V, P>> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new DynamicPresenter_MembersInjector<V, P>(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(BaseDynamicPresenter<V, P> instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(BaseDynamicPresenter<V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
    }
}
