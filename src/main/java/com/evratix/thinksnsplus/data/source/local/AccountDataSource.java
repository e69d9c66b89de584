/*
 * A LocalSettingSource subclass with an injectable constructor and a static generic create. create
 * does not build AccountDataSource; it returns LocalSettingSource_Factory's factory, retyped to
 * the caller's T.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The LocalSettingSource under the name that BillComponentImpl, DaggerStickTopComponent and others use. Under this name the app component and many
 * others also call the factory of LocalSettingSource, which is LocalSettingSource_Factory; each of them names the
 * source in that place in its own way, so the factory is typed by the caller.
 */
public class AccountDataSource extends LocalSettingSource {

  @Inject
  public AccountDataSource(Application application) {
    super(application);
  }

  /**
   * Both casts go through a wildcard, so nothing is checked at runtime. The objects produced are
   * LocalSettingSource instances, so T must be a supertype of LocalSettingSource. The injector
   * passed in is applied to them as if it were typed for LocalSettingSource.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    return (Factory<T>) (Factory<?>) LocalSettingSource_Factory.create(
        (MembersInjector<LocalSettingSource>) (MembersInjector<?>) membersInjector, applicationProvider);
  }
}
