/*
 * Dagger factory for DownloadBeanGreenDaoImpl: the members injector and Application provider are
 * fixed at creation. Each get() fetches the Application, builds a new instance and injects members
 * into it, returning that same object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of DownloadBeanGreenDaoImpl under the name that DaggerUserVideoListComponent uses: builds a new DownloadBeanGreenDaoImpl on every get(), from the Application, then runs its members injector.
 */
public final class DownloadBeanGreenDaoImpl_Factory implements Factory<DownloadBeanGreenDaoImpl> {
  private final MembersInjector<DownloadBeanGreenDaoImpl> membersInjector;

  private final Provider<Application> applicationProvider;

  public DownloadBeanGreenDaoImpl_Factory(
      MembersInjector<DownloadBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    // Checked only when assertions are enabled; with them off, a null input becomes a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadBeanGreenDaoImpl get() {
    // The constructor runs before injection, so injected fields are unset inside it, and every
    // call gives a distinct object.
    return MembersInjectors.injectMembers(
        membersInjector, new DownloadBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static entry point used by component code; equivalent to the constructor.
   */
  public static Factory<DownloadBeanGreenDaoImpl> create(
      MembersInjector<DownloadBeanGreenDaoImpl> membersInjector, Provider<Application> applicationProvider) {
    return new DownloadBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
