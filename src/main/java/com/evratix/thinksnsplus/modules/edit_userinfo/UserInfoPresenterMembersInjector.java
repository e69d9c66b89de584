/*
 * Fills in the injected dependencies of a UserInfoPresenter. The five providers are fixed at
 * construction, and injectMembers pulls from all of them in a set order. First come the
 * application and the methods step through PresenterInjector, then the base repository through
 * BaseInjector, then the three presenter-specific fields. Each static helper sets just one of
 * those three fields from a given provider.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<Application> application;
  private final Provider<BaseDynamicRepository> baseRepositoryProvider;
  private final Provider<ChatDataSource> userRepositoryProvider;
  private final Provider<AccountDataSource2> accountSourceProvider;
  private final Provider<UserInfoRepository> currentUserProvider;

  public UserInfoPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ChatDataSource> userRepositoryProvider,
      Provider<AccountDataSource2> accountSourceProvider,
      Provider<UserInfoRepository> currentUserProvider) {  
    // These checks run only when assertions are enabled. Without them, a null provider fails on
    // the first injectMembers call.
    assert application != null;
    this.application = application;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert accountSourceProvider != null;
    this.accountSourceProvider = accountSourceProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ChatDataSource> userRepositoryProvider,
      Provider<AccountDataSource2> accountSourceProvider,
      Provider<UserInfoRepository> currentUserProvider) {  
    return new UserInfoPresenterMembersInjector(
        application, baseRepositoryProvider, userRepositoryProvider, accountSourceProvider, currentUserProvider);
  }

  @Override  
  public void injectMembers(UserInfoPresenter instance) {  
    // Checked explicitly, so a null presenter fails even with assertions off.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The order is application, then injectMethods, then repositories. injectMethods runs before
    // any repository field below has been set.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectRepository(instance, baseRepositoryProvider);
    // Each get() happens at injection time. With the providers wired in UserInfoComponentImpl, for
    // example, each presenter receives a fresh AccountDataSource2.
    instance.chatDataSource = userRepositoryProvider.get();
    instance.accountDataSource = accountSourceProvider.get();
    instance.userInfoRepository = currentUserProvider.get();
  }

  /** Injects chatDataSource of {@code instance}. */
  public static void injectRepository(UserInfoPresenter instance, Provider<ChatDataSource> userRepositoryProvider) {  
    // Unlike injectMembers, this does not check instance first, so a null presenter throws
    // NullPointerException on the assignment.
    instance.chatDataSource = userRepositoryProvider.get();
  }

  /** Injects accountDataSource of {@code instance}. */
  public static void injectAccount(UserInfoPresenter instance, Provider<AccountDataSource2> accountSourceProvider) {  
    instance.accountDataSource = accountSourceProvider.get();
  }

  /** Injects userInfoRepository of {@code instance}. */
  public static void injectCurrentUser(UserInfoPresenter instance, Provider<UserInfoRepository> currentUserProvider) {  
    instance.userInfoRepository = currentUserProvider.get();
  }
}
