/*
 * Sets BaseDynamicRepository's package-private mContext field from an Application provider; the
 * factory calls it right after construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of BaseDynamicRepository: sets its Application.
 */
public final class BaseDynamicRepository_MembersInjector implements MembersInjector<BaseDynamicRepository> {
  private final Provider<Application> applicationProvider;

  public BaseDynamicRepository_MembersInjector(
      Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseDynamicRepository> create(
      Provider<Application> applicationProvider) {
    return new BaseDynamicRepository_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(BaseDynamicRepository instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whatever it returns each time is what the
    // repository holds.
    instance.mContext = applicationProvider.get();
  }
}
