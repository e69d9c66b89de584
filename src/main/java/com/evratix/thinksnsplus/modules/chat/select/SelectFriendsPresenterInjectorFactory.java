/*
 * Fills a friend-picker presenter after construction. create takes the component's providers and
 * builds the injector through the private constructor. injectMembers first sets the application,
 * runs the presenter's injectable methods and sets the base dynamic repository, then assigns the
 * presenter's three package-private fields from their providers. Each provider's get is called
 * once per injection.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of the friend picker's presenter: the application and the base repository, then
 * the users repository (the friends), the friends repository (the chat group it creates) and the
 * chat groups kept on this device. The component also hands the chat-group repository under its
 * own name; the friends repository is that repository, so it is not asked for twice.
 */
public final class SelectFriendsPresenterInjectorFactory implements MembersInjector<SelectFriendsPresenter> {
    /**
     * One provider per injected member; none is null-checked here, so a null provider fails only
     * when injectMembers calls it.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<FriendsRepository> friendsRepositoryProvider;
    private final Provider<DataSourceRef> dataSourceRefProvider;

    /**
     * Private: callers go through create, whose argument list follows the component's.
     */
    private SelectFriendsPresenterInjectorFactory(Provider<Application> applicationProvider,
                                                  Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                  Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                  Provider<FriendsRepository> friendsRepositoryProvider,
                                                  Provider<DataSourceRef> dataSourceRefProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.dataSourceRefProvider = dataSourceRefProvider;
    }

    /**
     * Argument order: application, base repository, chat-group repository, users, friends, local
     * data.
     */
    public static MembersInjector<SelectFriendsPresenter> create(Provider<Application> applicationProvider,
                                                                 Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                                 Provider<CompositeRepositoryProvider> chatGroupRepositoryProvider,
                                                                 Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                                 Provider<FriendsRepository> friendsRepositoryProvider,
                                                                 Provider<DataSourceRef> dataSourceRefProvider) {
        return new SelectFriendsPresenterInjectorFactory(applicationProvider, dynamicRepositoryProvider,
                userInfoRepositoryProvider, friendsRepositoryProvider, dataSourceRefProvider);
    }

    @Override
    public void injectMembers(SelectFriendsPresenter instance) {
        // A null presenter fails at once with a message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are set before this presenter's own fields, which are read by
        // requestNetData and createGroup, not by the constructor.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
        instance.mFriendsRepository = friendsRepositoryProvider.get();
        instance.mDataSourceRef = dataSourceRefProvider.get();
    }
}
