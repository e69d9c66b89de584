/*
 * Makes the local AccountDataSource injectable under this package and supplies a generic Dagger
 * factory whose get() yields a new, member-injected object on each call. Because the factory is
 * typed by T, one method serves callers that expect different types.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The local AccountDataSource under the name that EditGroupNamePresenter_MembersInjector uses. Under
 * this name DaggerDynamicComponent and DaggerMessageReviewComponent also call a factory that builds a
 * new ApiServiceFactoryBN on every get(), from the Application, then runs its members injector; each
 * names the source in that place in its own way, so the factory is typed by the caller.
 */
public class AccountDataSource extends com.evratix.thinksnsplus.data.source.local.AccountDataSource {

  @Inject
  public AccountDataSource(Application application) {
    super(application);
  }

  @SuppressWarnings("unchecked")
  public static <T> Factory<T> create(
      final MembersInjector<T> membersInjector, final Provider<Application> applicationProvider) {
    return new Factory<T>() {
      @Override
      public T get() {
        // No caching: each get() constructs and injects a fresh instance, so a caller that needs
        // one shared object must scope it elsewhere.
        return MembersInjectors.injectMembers(
            membersInjector, (T) new ApiServiceFactoryBN(applicationProvider.get()));
      }
    };
  }
}
