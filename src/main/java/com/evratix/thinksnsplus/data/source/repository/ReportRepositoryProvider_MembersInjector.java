/*
 * Fills the package-private mUserInfoRepository of a ReportRepositoryProvider after construction,
 * using the stored provider. Because it is generic, one class serves ReportRepository and any
 * other subtype.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of ReportRepositoryProvider (and the names it goes by): sets its users
 * repository.
 */
public final class ReportRepositoryProvider_MembersInjector<T extends ReportRepositoryProvider>
    implements MembersInjector<T> {
  private final Provider<? extends UserInfoRepository> userInfoRepositoryProvider;

  public ReportRepositoryProvider_MembersInjector(Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static <T extends ReportRepositoryProvider> MembersInjector<T> create(
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider) {
    return new ReportRepositoryProvider_MembersInjector<T>(userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(T instance) {
    // Fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, which works because it is package-private and this class
    // shares the package; the provider is read on every injection.
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }
}
