/*
 * Fills an already built GroupListPresenter with its dependencies, each taken from its own
 * provider when injectMembers runs. The four providers are fixed at construction, and create only
 * wraps the constructor. Shared helpers set up the base-class parts first; then the presenter's
 * own two fields are assigned directly, which works because those fields are package-private in
 * this package.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a GroupListPresenter: the application and the base repository, then the user repository
 * and the users kept on this device.
 */
public final class GroupListPresenter_MembersInjector implements MembersInjector<GroupListPresenter> {
    private final Provider<Application> applicationProvider;
    /**
     * Reaches the presenter only through BaseInjector.injectRepository, not through a field of
     * GroupListPresenter itself.
     */
    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<UserInfoRepository> userRepositoryProvider;
    /**
     * Despite its name, this provider fills the presenter's userCache field.
     */
    private final Provider<AccountRemoteSource> userDataSourceProvider;

    public GroupListPresenter_MembersInjector(Provider<Application> applicationProvider,
                                              Provider<BaseDynamicRepository> repositoryProvider,
                                              Provider<UserInfoRepository> userRepositoryProvider,
                                              Provider<AccountRemoteSource> userDataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userDataSourceProvider = userDataSourceProvider;
    }

    public static MembersInjector<GroupListPresenter> create(Provider<Application> applicationProvider,
                                                             Provider<BaseDynamicRepository> repositoryProvider,
                                                             Provider<UserInfoRepository> userRepositoryProvider,
                                                             Provider<AccountRemoteSource> userDataSourceProvider) {
        return new GroupListPresenter_MembersInjector(applicationProvider, repositoryProvider, userRepositoryProvider,
                userDataSourceProvider);
    }

    @Override
    public void injectMembers(GroupListPresenter instance) {
        // A null presenter fails before any provider is asked, so no dependency is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class setup runs first: the application, then injectMethods, then the base
        // repository. The presenter's own fields come after.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
        // This injector caches nothing; whether get returns a new or a shared repository depends
        // on the provider's binding.
        instance.userInfoRepository = userRepositoryProvider.get();
        // userCache is the field that getUserInfo writes the fetched user to.
        instance.userCache = userDataSourceProvider.get();
    }
}
