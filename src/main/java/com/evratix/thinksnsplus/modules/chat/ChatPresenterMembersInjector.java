/*
 * Fills a ChatPresenter's dependencies from eight providers captured at construction.
 * injectMembers first hands the Application to PresenterInjector and runs its method injection,
 * then sets the dynamic repository through BaseInjector, and finally reads each of the six
 * remaining providers into the presenter's fields. Each static inject helper sets one of those six
 * fields alone, without the null check or the base steps. Field names differ from the types they
 * hold: for example, chatListRepository is filled from a DataSourceRef provider and fileRepository
 * from an AccountRemoteSource provider.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenterMembersInjector implements MembersInjector<ChatPresenter> {
    /**
     * The fields hold providers, not values, so each injectMembers call resolves them again.
     */
    private final Provider<Application> application;
    private final Provider<BaseDynamicRepository> dynamicRepository;
    private final Provider<UserInfoRepository> chatRepository;
    private final Provider<DataSourceRef> chatListRepository;
    private final Provider<DynamicRepositoryHelper> userRepository;
    private final Provider<GroupRepository> groupRepository;
    private final Provider<BaseCircleRepository> organizeRepository;
    private final Provider<AccountRemoteSource> fileRepository;

    /**
     * Parameter order must match what create and ChatComponentImpl pass; each assert checks its
     * provider only when assertions are enabled.
     */
    public ChatPresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<UserInfoRepository> chatRepositoryProvider,
            Provider<DataSourceRef> chatListRepositoryProvider,
            Provider<DynamicRepositoryHelper> userRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<BaseCircleRepository> organizeRepositoryProvider,
            Provider<AccountRemoteSource> fileRepositoryProvider) {
        assert applicationProvider != null;
        this.application = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepository = dynamicRepositoryProvider;
        assert chatRepositoryProvider != null;
        this.chatRepository = chatRepositoryProvider;
        assert chatListRepositoryProvider != null;
        this.chatListRepository = chatListRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepository = userRepositoryProvider;
        assert groupRepositoryProvider != null;
        this.groupRepository = groupRepositoryProvider;
        assert organizeRepositoryProvider != null;
        this.organizeRepository = organizeRepositoryProvider;
        assert fileRepositoryProvider != null;
        this.fileRepository = fileRepositoryProvider;
    }

    /**
     * Static entry point used by the component; it forwards its arguments to the constructor in
     * the same order.
     */
    public static MembersInjector<ChatPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider,
            Provider<UserInfoRepository> chatRepositoryProvider,
            Provider<DataSourceRef> chatListRepositoryProvider,
            Provider<DynamicRepositoryHelper> userRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<BaseCircleRepository> organizeRepositoryProvider,
            Provider<AccountRemoteSource> fileRepositoryProvider) {
        return new ChatPresenterMembersInjector(
                applicationProvider,
                dynamicRepositoryProvider,
                chatRepositoryProvider,
                chatListRepositoryProvider,
                userRepositoryProvider,
                groupRepositoryProvider,
                organizeRepositoryProvider,
                fileRepositoryProvider);
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        // A null presenter is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class steps run first, so the Application and method injection are done before
        // the chat repositories are assigned.
        PresenterInjector.injectApplication(instance, application);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectDynamicRepository(instance, dynamicRepository);
        // Each get runs once per injection, e.g. injecting two presenters queries every provider
        // twice.
        instance.chatRepository = chatRepository.get();
        instance.chatListRepository = chatListRepository.get();
        instance.userRepository = userRepository.get();
        instance.groupRepository = groupRepository.get();
        instance.organizeRepository = organizeRepository.get();
        instance.fileRepository = fileRepository.get();
    }


    /**
     * Sets only chatRepository; like the helpers below it, it does no null check on instance and
     * skips the base-class steps.
     */
    public static void injectChatRepository(
            ChatPresenter instance, Provider<UserInfoRepository> chatRepositoryProvider) {
        instance.chatRepository = chatRepositoryProvider.get();
    }

    public static void injectChatListRepository(
            ChatPresenter instance, Provider<DataSourceRef> chatListRepositoryProvider) {
        instance.chatListRepository = chatListRepositoryProvider.get();
    }

    public static void injectUserRepository(
            ChatPresenter instance, Provider<DynamicRepositoryHelper> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectGroupRepository(
            ChatPresenter instance, Provider<GroupRepository> groupRepositoryProvider) {
        instance.groupRepository = groupRepositoryProvider.get();
    }

    public static void injectOrganizeRepository(
            ChatPresenter instance, Provider<BaseCircleRepository> organizeRepositoryProvider) {
        instance.organizeRepository = organizeRepositoryProvider.get();
    }

    /**
     * Pairs fileRepository with an AccountRemoteSource provider, just as injectMembers does.
     */
    public static void injectFileRepository(
            ChatPresenter instance, Provider<AccountRemoteSource> fileRepositoryProvider) {
        instance.fileRepository = fileRepositoryProvider.get();
    }
}
