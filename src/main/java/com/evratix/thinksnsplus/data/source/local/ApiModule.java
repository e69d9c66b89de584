/*
 * Instances are plain DraftLocalSource objects. The static create() and provide() return
 * DraftLocalSource_Factory, forced by unchecked casts into a factory of whatever type the caller
 * asks for, so any caller that names the draft source differently can still compile against it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The DraftLocalSource under the name that BillComponentImpl, DaggerDynamicViewSettingComponent use. Under this name the app component and many
 * others also call the factory of DraftLocalSource, which is DraftLocalSource_Factory; each of them names the
 * source in that place in its own way, so the factory is typed by the caller.
 */
public class ApiModule extends DraftLocalSource {

  @Inject
  public ApiModule(Application application) {
    super(application);
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    // The casts are erased at run time. get() still returns DraftLocalSource objects and hands
    // them to the injector, so T must be DraftLocalSource or one of its supertypes, or a
    // ClassCastException occurs where the caller uses the result.
    return (Factory<T>) (Factory<?>) DraftLocalSource_Factory.create(
        (MembersInjector<DraftLocalSource>) (MembersInjector<?>) membersInjector, applicationProvider);
  }

  /**
   * The same factory under the name that the integration components call.
   */
  public static <T> Factory<T> provide(
      MembersInjector<T> membersInjector, Provider<Application> applicationProvider) {
    return create(membersInjector, applicationProvider);
  }
}
