/*
 * Produces CertificationCache objects by pairing a members injector with an Application provider
 * captured at construction; each get() yields its own instance, and nothing is reused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of CertificationCache under the name that MineV2PresenterComponentImpl uses: builds a new CertificationCache on every get(), from the Application, then runs its members injector.
 */
public final class CertificationCacheFactory implements Factory<CertificationCache> {
  private final MembersInjector<CertificationCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public CertificationCacheFactory(
      MembersInjector<CertificationCache> membersInjector, Provider<Application> applicationProvider) {
    // These checks reject null only when assertions are enabled; a null that passes is stored and
    // makes the first get() throw NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CertificationCache get() {
    // The object is built first and injected second, so its constructor cannot depend on injected
    // members.
    return MembersInjectors.injectMembers(
        membersInjector, new CertificationCache(applicationProvider.get()));
  }

  public static Factory<CertificationCache> create(
      MembersInjector<CertificationCache> membersInjector, Provider<Application> applicationProvider) {
    return new CertificationCacheFactory(membersInjector, applicationProvider);
  }
}
