/*
 * Fills a new SchoolSearchPresenter with its dependencies. create() stores three providers from
 * SchoolListPresenterComponentImpl, and injectMembers() runs injectPresenter(), which applies the
 * Application and dynamic-repository providers through shared helpers and then stores a
 * UserInfoRepository in the presenter's userInfoRepository field. SchoolListPresenterFactory runs
 * it right after constructing each presenter.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListPresenterMembersInjector implements MembersInjector<SchoolSearchPresenter> {

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<UserInfoRepository> repositoryProvider;

    /**
     * The asserts only run with assertions enabled; without them a null provider is accepted and
     * fails later during injection.
     */
    public SchoolListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SchoolSearchPresenter> create(Provider<Application> applicationProvider,
                                                  Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                  Provider<UserInfoRepository> repositoryProvider){
        return new SchoolListPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(SchoolSearchPresenter instance) {

        injectPresenter(instance);
    }

    /**
     * Steps run in a fixed order: the Application helper, injectMethods, the dynamic repository,
     * and finally the field. Every call makes one get() on repositoryProvider, so sharing of the
     * repository depends on that provider and not on this class.
     */
    public void injectPresenter(SchoolSearchPresenter instance) {
        // A null presenter is rejected with an explicit message before any provider or helper is
        // used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            PresenterInjector.injectApplication(instance, applicationProvider);
            PresenterInjector.injectMethods(instance);
            BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
            instance.userInfoRepository = repositoryProvider.get();
        }
    }
}
