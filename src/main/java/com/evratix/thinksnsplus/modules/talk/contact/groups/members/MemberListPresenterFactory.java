/*
 * Fills an already built MemberListPresenter with its dependencies. It implements MembersInjector
 * rather than Factory, so it is the kind of injector that MemberListPresenterProviderFactory
 * takes. The three providers are fixed at construction and asked again on every injectMembers
 * call; create only wraps the constructor. Shared helpers set up the base-class parts before the
 * presenter's own repository field is assigned.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MemberListPresenter: the application and the base repository, then the user
 * repository.
 */
public final class MemberListPresenterFactory implements MembersInjector<MemberListPresenter> {
    private final Provider<Application> applicationProvider;
    /**
     * Reaches the presenter only through BaseInjector.injectDynamicRepository, not through a field
     * of MemberListPresenter.
     */
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public MemberListPresenterFactory(Provider<Application> applicationProvider,
                                      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                      Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<MemberListPresenter> create(Provider<Application> applicationProvider,
                                                              Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                              Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new MemberListPresenterFactory(applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(MemberListPresenter instance) {
        // A null presenter fails before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        // Here the base repository goes through injectDynamicRepository, where the group list
        // injector uses injectRepository.
        BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
        // Assigned last; until this line runs, every presenter call that uses the repository would
        // hit null.
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }
}
