/*
 * Fills a PersonalCenterContainerPresenter's fields after construction. It holds providers for the
 * Application and the BaseDynamicRepository and delegates the actual writes to PresenterInjector
 * and BaseInjector.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterContainerPresenter_MembersInjector
    implements MembersInjector<PersonalCenterContainerPresenter> {

    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    public PersonalCenterContainerPresenter_MembersInjector(
            Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PersonalCenterContainerPresenter> create(
            Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new PersonalCenterContainerPresenter_MembersInjector(applicationProvider, repositoryProvider);
    }

    /**
     * Steps run in a fixed order: the application is set, PresenterInjector.injectMethods runs on
     * the instance, and then the repository is injected through BaseInjector. So injectMethods
     * runs with the application already in place but the repository not yet set.
     */
    @Override
    public void injectMembers(PersonalCenterContainerPresenter instance) {
        // Rejects null before any provider is consulted, so a null presenter leads to no
        // application or repository lookup.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
    }
}
