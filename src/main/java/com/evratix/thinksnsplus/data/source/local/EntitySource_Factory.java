/*
 * Factory that yields a fresh EntitySource on each get(). It reads the Application from the stored
 * provider, constructs the source, and hands it to the stored members injector, which returns the
 * same instance after injection.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of EntitySource under the name that DaggerCircleDetailComponent uses: builds a new EntitySource on every get(), from the Application, then runs its members injector.
 */
public final class EntitySource_Factory implements Factory<EntitySource> {
  private final MembersInjector<EntitySource> membersInjector;

  private final Provider<Application> applicationProvider;

  public EntitySource_Factory(
      MembersInjector<EntitySource> membersInjector, Provider<Application> applicationProvider) {
    // These null checks hold only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EntitySource get() {
    // The order matters: construction needs the Application, and injection can only run on an
    // object that already exists.
    return MembersInjectors.injectMembers(
        membersInjector, new EntitySource(applicationProvider.get()));
  }

  public static Factory<EntitySource> create(
      MembersInjector<EntitySource> membersInjector, Provider<Application> applicationProvider) {
    return new EntitySource_Factory(membersInjector, applicationProvider);
  }
}
