/*
 * Fills the injectable parts of a GroupMemberPresenter in a fixed sequence. First come the
 * Application and the method hooks through PresenterInjector, then the dynamic repository through
 * BaseInjector, and last the group member repository, set directly from its own provider.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberMembersInjector implements MembersInjector<GroupMemberPresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<GroupMemberRepository> repositoryProvider2;

    public GroupMemberMembersInjector(
                           Provider<Application> applicationProvider,
                           Provider<BaseDynamicRepository> repositoryProvider,
                           Provider<GroupMemberRepository> repositoryProvider2) {
        // These asserts only fire when assertions are enabled. Otherwise a null provider surfaces
        // later, as a NullPointerException inside `injectPresenter`.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert repositoryProvider2 != null;
        this.repositoryProvider2 = repositoryProvider2;
    }

    @Override
    public void injectMembers(GroupMemberPresenter instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<GroupMemberPresenter> create(
                                Provider<Application> applicationProvider,
                                Provider<BaseDynamicRepository> repositoryProvider,
                                Provider<GroupMemberRepository> repositoryProvider2) {
        return new GroupMemberMembersInjector(applicationProvider, repositoryProvider, repositoryProvider2);
    }

    /**
     * A null presenter is rejected before any provider is touched, so a failed call fetches
     * nothing and sets nothing.
     */
    public void injectPresenter(GroupMemberPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectDynamicRepository(instance, repositoryProvider);
        // `get` is called at injection time, so the presenter keeps the instance the provider
        // returns at that moment, not the provider itself.
        instance.groupMemberRepository = repositoryProvider2.get();
    }

    /**
     * This sets only `groupMemberRepository` and skips the application, method-hook and dynamic
     * repository steps of `injectPresenter`. A null instance fails here with a plain
     * NullPointerException and no message.
     */
    public static void injectRepository(GroupMemberPresenter instance, Provider<GroupMemberRepository> repositoryProvider) {
        instance.groupMemberRepository = repositoryProvider.get();
    }
}
