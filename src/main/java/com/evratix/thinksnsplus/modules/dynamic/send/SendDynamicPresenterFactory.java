/*
 * Fills in the send presenter's members after it has been constructed. It injects the application,
 * the methods the shared presenter injector handles, and the repository through the base injector,
 * then writes the local dynamic source into the presenter's package-visible field. The three
 * providers are kept from creation, and each is asked for a value on every injection, so one
 * injector can serve many presenters.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills a send presenter's application, repository and local dynamic data source after it has
 * been constructed.
 */
public final class SendDynamicPresenterFactory implements MembersInjector<SendDynamicPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<DynamicDataSource> dynamicDataSourceProvider;

    public SendDynamicPresenterFactory(Provider<Application> applicationProvider,
                                       Provider<BaseDynamicRepository> repositoryProvider,
                                       Provider<DynamicDataSource> dynamicDataSourceProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dynamicDataSourceProvider != null;
        this.dynamicDataSourceProvider = dynamicDataSourceProvider;
    }

    /**
     * Static entry point that returns the injector typed as its interface.
     */
    public static MembersInjector<SendDynamicPresenter> create(Provider<Application> applicationProvider,
                                                               Provider<BaseDynamicRepository> repositoryProvider,
                                                               Provider<DynamicDataSource> dynamicDataSourceProvider) {
        return new SendDynamicPresenterFactory(applicationProvider, repositoryProvider, dynamicDataSourceProvider);
    }

    @Override
    public void injectMembers(SendDynamicPresenter instance) {
        // A null presenter is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go first; the local source comes last, and send() depends on it.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
        // A value is taken from the provider on each injection; whether presenters share it
        // depends on the provider's scope.
        instance.mDynamicDataSource = dynamicDataSourceProvider.get();
    }
}
