/*
 * Fills the inherited members of a MessageMaskPresenter after construction. PresenterInjector
 * handles the application provider and the lifecycle, and BaseInjector handles the
 * BaseDynamicRepository provider.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageMaskPresenter_MembersInjector implements MembersInjector<MessageMaskPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    /**
     * Both providers are required; these asserts run only when Java assertions are enabled.
     */
    public MessageMaskPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MessageMaskPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new MessageMaskPresenter_MembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(MessageMaskPresenter instance) {
        // A null presenter is rejected before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The three helpers run one after another on the same instance in this order; the
        // application and the repository are passed on as providers, not as values.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectLifecycle(instance);
        BaseInjector.inject(instance, repositoryProvider);
    }
}
