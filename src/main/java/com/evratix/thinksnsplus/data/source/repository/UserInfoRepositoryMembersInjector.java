/*
 * Builds UserInfoRepository members injectors in two ways. One passes the given provider through.
 * The other ignores its arguments and reads the auth repository from the running application every
 * time the injector runs.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of UserInfoRepository under the name some components use; it is
 * UserInfoRepository_MembersInjector. The component that lists the application and local sources
 * instead of an auth repository gets the app's auth repository.
 */
public final class UserInfoRepositoryMembersInjector {

  private UserInfoRepositoryMembersInjector() {
  }

  public static <T extends UserInfoRepository> MembersInjector<T> create(Provider<?> authRepositoryProvider) {
    return UserInfoRepository_MembersInjector.create(authRepositoryProvider);
  }

  /**
   * Neither applicationProvider nor the local source providers are ever read. The lambda runs on
   * each injectMembers call, not when the injector is created, so AppApplication.getInstance() is
   * reached only at injection time.
   */
  public static <T extends UserInfoRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider, Provider<?>... localSourceProviders) {
    return UserInfoRepository_MembersInjector.create(() -> AppApplication.getInstance().getAuthRepository());
  }
}
