/*
 * Hands the users repository provider straight to ReportRepositoryProvider_MembersInjector.create
 * and returns its injector, which fills only mUserInfoRepository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of ReportRepositoryProvider (and the names it goes by) under the name a
 * component uses; it is ReportRepositoryProvider_MembersInjector.
 */
public final class ReportRepositoryMembersInjector {

  private ReportRepositoryMembersInjector() {
  }

  /**
   * Generic in T, so the same injector serves any ReportRepositoryProvider subtype.
   */
  public static <T extends ReportRepositoryProvider> MembersInjector<T> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return ReportRepositoryProvider_MembersInjector.create(userInfoRepositoryProvider);
  }
}
