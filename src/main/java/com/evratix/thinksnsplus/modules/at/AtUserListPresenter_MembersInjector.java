/*
 * Injects an AtUserListPresenter's inherited members in a fixed order: the application provider
 * through the base presenter injector, then the base injected methods, then the repository
 * provider through the app base presenter injector. Both providers are set at construction and
 * reused for every instance passed in.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtUserListPresenter_MembersInjector implements MembersInjector<AtUserListPresenter> {
    private final Provider<Application> application;
    private final Provider<BaseDynamicRepository> repository;

    public AtUserListPresenter_MembersInjector(Provider<Application> application,
                                               Provider<BaseDynamicRepository> repository) {
        // Assertions run only when enabled, so null providers are not rejected otherwise.
        assert application != null;
        this.application = application;
        assert repository != null;
        this.repository = repository;
    }

    public static MembersInjector<AtUserListPresenter> create(
            Provider<Application> application,
            Provider<BaseDynamicRepository> repository) {
        return new AtUserListPresenter_MembersInjector(application, repository);
    }


    @Override
    public void injectMembers(AtUserListPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(AtUserListPresenter instance) {
        // A null instance throws before any injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectApplication(instance, application);
            // Injected methods run after the application is set but before the repository, so they
            // cannot rely on the repository.
            BasePresenter_MembersInjector.injectMethods(instance);
            AppBasePresenter_MembersInjector.injectRepository(instance, repository);
        }
    }

}
