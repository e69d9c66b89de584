/*
 * An AccountLocalSource subclass with an injectable constructor and a static generic create.
 * create delegates to AccountLocalSource_Factory, so its factories yield AccountLocalSource
 * objects retyped as the caller's T.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The AccountLocalSource under the name that CompleteUserInfoComponentImpl use. Under this name the app component and many
 * others also call the factory of AccountLocalSource, which is AccountLocalSource_Factory; each of them names the
 * source in that place in its own way, so the factory is typed by the caller.
 */
public class AccountFactory extends AccountLocalSource {

  @Inject
  public AccountFactory(Application application) {
    super(application);
  }

  /**
   * The casts are unchecked and erased, so T must be a supertype of AccountLocalSource. The
   * injector is applied to AccountLocalSource instances regardless of its declared type.
   */
  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    return (Factory<T>) (Factory<?>) AccountLocalSource_Factory.create(
        (MembersInjector<AccountLocalSource>) (MembersInjector<?>) membersInjector, applicationProvider);
  }
}
