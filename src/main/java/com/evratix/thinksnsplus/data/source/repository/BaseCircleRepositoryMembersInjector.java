/*
 * The same static alias as BaseCircleRepositoryInjector under another name; both return a new
 * BaseCircleRepository_MembersInjector built on the Application provider.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of BaseCircleRepository under the name a component uses; it is
 * BaseCircleRepository_MembersInjector.
 */
public final class BaseCircleRepositoryMembersInjector {

  private BaseCircleRepositoryMembersInjector() {
  }

  public static MembersInjector<BaseCircleRepository> create(Provider<Application> applicationProvider) {
    return BaseCircleRepository_MembersInjector.create(applicationProvider);
  }
}
