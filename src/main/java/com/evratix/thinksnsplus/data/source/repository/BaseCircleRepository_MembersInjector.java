/*
 * Sets the Application field of a BaseCircleRepository after it is built, reading the provider
 * again on every injection.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of BaseCircleRepository: sets its Application.
 */
public final class BaseCircleRepository_MembersInjector implements MembersInjector<BaseCircleRepository> {
  private final Provider<Application> applicationProvider;

  public BaseCircleRepository_MembersInjector(
      Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseCircleRepository> create(
      Provider<Application> applicationProvider) {
    return new BaseCircleRepository_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(BaseCircleRepository instance) {
    // A null instance fails at once here rather than later, when mContext is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class shares the repository's
    // package.
    instance.mContext = applicationProvider.get();
  }
}
