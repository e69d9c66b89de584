/*
 * Fills a DynamicViewSettingPresenter2 after construction from three providers: the Application, a
 * BaseDynamicRepository and a UserInfoRepository. injectMembers rejects a null instance with
 * NullPointerException, then runs four steps in a fixed order.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicViewSettingPresenterMembersInjector implements MembersInjector<DynamicViewSettingPresenter2> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    private final Provider<UserInfoRepository> serviceProvider;

    public DynamicViewSettingPresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<UserInfoRepository> serviceProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<DynamicViewSettingPresenter2> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<UserInfoRepository> serviceProvider) {
        return new DynamicViewSettingPresenterMembersInjector(
                applicationProvider, repositoryProvider, serviceProvider);
    }

    @Override
    public void injectMembers(DynamicViewSettingPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Application goes in first and injectSetup runs right after it, before either
        // repository is set.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectSetup(instance);
        // The provider, not a repository, is passed to BaseInjector here, whereas the
        // UserInfoRepository is fetched at once and assigned straight to mUserInfoRepository,
        // which must be reachable from this package.
        BaseInjector.injectRepository(instance, repositoryProvider);
        instance.mUserInfoRepository=serviceProvider.get();
    }
}
