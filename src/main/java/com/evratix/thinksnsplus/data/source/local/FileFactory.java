/*
 * Factory that produces WalletFactory objects. It holds a members injector and an Application
 * provider, and every get() constructs a WalletFactory from the provider's current Application,
 * runs the injector on it, and returns that same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of WalletFactory under the name that DaggerCertificationDetailComponent uses: builds a new WalletFactory on every get(), from the Application, then runs its members injector.
 */
public final class FileFactory implements Factory<WalletFactory> {
  /**
   * Typed to WalletFactory, the class this factory builds.
   */
  private final MembersInjector<WalletFactory> membersInjector;

  private final Provider<Application> applicationProvider;

  public FileFactory(
      MembersInjector<WalletFactory> membersInjector, Provider<Application> applicationProvider) {
    // Null checks that apply only when Java assertions are on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalletFactory get() {
    // Every call yields a separate WalletFactory; nothing is kept between calls.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletFactory(applicationProvider.get()));
  }

  public static Factory<WalletFactory> create(
      MembersInjector<WalletFactory> membersInjector, Provider<Application> applicationProvider) {
    return new FileFactory(membersInjector, applicationProvider);
  }
}
