/*
 * Fills an education-list presenter's fields after construction: the Application, then the base
 * presenter's injected methods, then the repository. PresenterFactory calls it once per new
 * presenter, using the providers handed in at create time.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterMembersInjector;
import com.evratix.thinksnsplus.base.RepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

public final class PresenterMembersInjector implements dagger.MembersInjector {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;

    public PresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<EduListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider) {
        return new PresenterMembersInjector(applicationProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(Object input) {
        // The raw-typed input is cast, so a non-presenter object throws ClassCastException rather
        // than being ignored.
        injectPresenter((EduListPresenter) input);
    }

    public void injectPresenter(EduListPresenter eduListPresenter) {
        // A null presenter is rejected with NullPointerException before any provider is called, so
        // no Application or repository is fetched for it.
        if (eduListPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The Application is set before the injected methods run and before the repository is
            // set. A step that depends on the application or repository would see an unset field
            // if the order were changed.
            com.evratix.common.mvp.BasePresenterMembersInjector.injectApplication(eduListPresenter, this.applicationProvider);
            BasePresenterMembersInjector.injectMethods(eduListPresenter);
            RepositoryMembersInjector.injectRepository(eduListPresenter, this.repositoryProvider);
        }
    }
}
