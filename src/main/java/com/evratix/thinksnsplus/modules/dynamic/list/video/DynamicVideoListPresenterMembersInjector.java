/*
 * Fills a newly constructed DynamicVideoListPresenter in a fixed order: the application, then
 * method injection on the base presenter, then the repository. The presenter factory calls it
 * right after the constructor, so these values are in place before the presenter is handed out.
 * The actual field writes are done by the PresenterInjector and BaseInjector helpers, which
 * receive the providers rather than built values.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicVideoListPresenterMembersInjector
        implements MembersInjector<DynamicVideoListPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    public DynamicVideoListPresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider) {
        // Assertions only guard null providers when enabled; otherwise a null provider is stored
        // and fails at injection time.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<DynamicVideoListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider) {
        return new DynamicVideoListPresenterMembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(DynamicVideoListPresenter instance) {
        // Rejects a null presenter before any helper is called, so no provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs first, so the application is set before the base presenter's injected methods run.
        PresenterInjector.injectApplication(instance, applicationProvider);
        // method injection on the base presenter
        PresenterInjector.injectMethods(instance);
        // Last step, after the injected methods have run.
        BaseInjector.injectRepository(instance, repositoryProvider);
    }
}
