/*
 * Fills the injected members of a CircleDetailPresenter that already exists. The application and
 * repository providers captured at creation are handed on when injectMembers runs, first to
 * PresenterInjector, then to BaseInjector, with PresenterInjector.injectMethods run between the
 * two.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailPresenter_MembersInjector implements MembersInjector<CircleDetailPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    public CircleDetailPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later, inside injectMembers.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CircleDetailPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new CircleDetailPresenter_MembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(CircleDetailPresenter instance) {
        // A null target is rejected with an NPE here rather than silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            PresenterInjector.injectApplication(instance, this.applicationProvider);
            PresenterInjector.injectMethods(instance);
            BaseInjector.injectRepository(instance, this.repositoryProvider);
        }
    }

}
