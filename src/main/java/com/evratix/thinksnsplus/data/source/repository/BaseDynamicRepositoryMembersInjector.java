/*
 * Hands components a BaseDynamicRepository members injector by forwarding the Application provider
 * to BaseDynamicRepository_MembersInjector.create, just as BaseDynamicRepositoryInjector does.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of BaseDynamicRepository under the name a component uses; it is
 * BaseDynamicRepository_MembersInjector.
 */
public final class BaseDynamicRepositoryMembersInjector {

  /**
   * Private, so the class is used only through its static create.
   */
  private BaseDynamicRepositoryMembersInjector() {
  }

  public static MembersInjector<BaseDynamicRepository> create(Provider<Application> applicationProvider) {
    return BaseDynamicRepository_MembersInjector.create(applicationProvider);
  }
}
