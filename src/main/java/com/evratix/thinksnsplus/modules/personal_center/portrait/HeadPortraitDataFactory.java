/*
 * Dagger members injector for HeadPortraitViewPresenter. It fills the presenter's application,
 * then its base members, then its BaseDynamicRepository, taking the two dependencies from the
 * providers given to create.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the head portrait's presenter with the application and the repository.
 */
public final class HeadPortraitDataFactory implements MembersInjector<HeadPortraitViewPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    public HeadPortraitDataFactory(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<HeadPortraitViewPresenter> create(Provider<Application> applicationProvider,
                                                                    Provider<BaseDynamicRepository> repositoryProvider) {
        return new HeadPortraitDataFactory(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(HeadPortraitViewPresenter instance) {
        // These three steps run in this fixed order on every injectMembers call.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectBase(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
    }
}
