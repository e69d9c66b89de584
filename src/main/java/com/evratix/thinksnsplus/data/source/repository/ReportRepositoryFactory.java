/*
 * Offers two overloads of create, told apart by their parameters. With a members injector and a
 * service manager provider it returns ShareRepositoryFactory's factory; with a users repository
 * provider alone it returns the injector that sets mUserInfoRepository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory and the members injector of the report repository under the name some components
 * use; they are ShareRepositoryFactory and ReportRepositoryProvider_MembersInjector.
 */
public final class ReportRepositoryFactory {

  private ReportRepositoryFactory() {
  }

  public static <T extends ReportRepositoryProvider> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return ShareRepositoryFactory.create(membersInjector, serviceManagerProvider);
  }

  /**
   * The injector from this overload is the kind the other overload takes as its first argument.
   */
  public static <T extends ReportRepositoryProvider> MembersInjector<T> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return ReportRepositoryProvider_MembersInjector.create(userInfoRepositoryProvider);
  }
}
