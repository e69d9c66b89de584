/*
 * Runs after the presenter is built: injectMembers takes an existing presenter and fills it
 * through three helper calls, each on the same instance. A null presenter is refused before any
 * helper runs.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the likes presenter: the application, then the hand-over to its view, then the
 * repository. The report repository that the component also passes has no use in this list.
 */
public final class MessageLikePresenterFactory implements MembersInjector<MessageLikePresenter> {
    /**
     * Passed to the first helper on each injectMembers call.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    public MessageLikePresenterFactory(Provider<Application> applicationProvider,
                                       Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MessageLikePresenter> create(Provider<Application> applicationProvider,
                                                               Provider<BaseDynamicRepository> repositoryProvider,
                                                               Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        return new MessageLikePresenterFactory(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(MessageLikePresenter instance) {
        // Throws before any helper runs, so a null presenter never reaches the three injection
        // calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectLifecycle(instance);
        BaseInjector.inject(instance, repositoryProvider);
    }
}
