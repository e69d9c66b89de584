/*
 * Dagger calls injectMembers on a newly built upload presenter to fill what its constructor does
 * not: the application and method injection through PresenterInjector, the base dynamic repository
 * through BaseInjector, then the dynamicRepository field. The providers are kept and read only at
 * injection time, so each injection asks them again.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a presenter's base parts and its upload source after construction.
 */
public final class UploadVideoPresenter_MembersInjector implements MembersInjector<UploadVideoPresenter> {
    private final Provider<Application> application;
    private final Provider<BaseDynamicRepository> baseRepositoryProvider;
    private final Provider<ChatDataSource> dynamicRepositoryProvider;

    /**
     * Private so that instances come only from create.
     */
    private UploadVideoPresenter_MembersInjector(Provider<Application> application,
                                                 Provider<BaseDynamicRepository> baseRepositoryProvider,
                                                 Provider<ChatDataSource> dynamicRepositoryProvider) {
        this.application = application;
        this.baseRepositoryProvider = baseRepositoryProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    }

    public static MembersInjector<UploadVideoPresenter> create(Provider<Application> application,
                                                               Provider<BaseDynamicRepository> baseRepositoryProvider,
                                                               Provider<ChatDataSource> dynamicRepositoryProvider) {
        return new UploadVideoPresenter_MembersInjector(application, baseRepositoryProvider, dynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(UploadVideoPresenter instance) {
        // The base parts are filled first and the presenter's own field last, taken from
        // dynamicRepositoryProvider, which yields a ChatDataSource.
        PresenterInjector.injectApplication(instance, application);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectRepository(instance, baseRepositoryProvider);
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }
}
