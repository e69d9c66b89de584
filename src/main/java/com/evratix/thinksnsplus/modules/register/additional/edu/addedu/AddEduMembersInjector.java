/*
 * Fills a freshly constructed AddEduPresenter with its dependencies. create() stores three
 * providers, and injectMembers() runs injectPresenter(), which hands the Application and
 * dynamic-repository providers to shared helpers and then fetches a UserInfoRepository into the
 * presenter's experienceRepository field. AddEduComponentImpl supplies the providers and passes
 * this injector to AddEduPresenterFactory.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEduMembersInjector implements MembersInjector<AddEduPresenter>{

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private final Provider<UserInfoRepository> repositoryProvider;

    /**
     * The asserts take effect only when assertions are enabled; otherwise a null provider is
     * stored as-is and the failure appears later, at injection time.
     */
    public AddEduMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AddEduPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider) {
        return new AddEduMembersInjector(applicationProvider, dynamicRepositoryProvider, repositoryProvider);
    }


    @Override
    public void injectMembers(AddEduPresenter instance) {
        injectPresenter(instance);
    }

    /**
     * The steps run in a fixed order: the Application helper, then injectMethods, then the dynamic
     * repository, then the field. Each call asks repositoryProvider for a repository once, so
     * whether two presenters share one depends on that provider.
     */
    public void injectPresenter(AddEduPresenter instance) {
        // A null presenter fails here, with an explicit message, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            PresenterInjector.injectApplication(instance, applicationProvider);
            PresenterInjector.injectMethods(instance);
            BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
            instance.experienceRepository = repositoryProvider.get();
        }
    }

    /**
     * Sets only experienceRepository, skipping the shared helpers and the null check; a null
     * instance raises NullPointerException from the field access.
     */
    public static void injectRepository(AddEduPresenter instance, Provider<UserInfoRepository> repositoryProvider) {
        instance.experienceRepository = repositoryProvider.get();
    }
}
