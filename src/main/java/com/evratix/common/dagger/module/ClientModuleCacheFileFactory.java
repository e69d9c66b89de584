/*
 * A Dagger factory for the cache folder. Each get() takes the Application from its provider,
 * passes it to ClientModule.provideCacheFile, and throws if the module returns null.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModuleCacheFileFactory implements Factory<File> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  public ClientModuleCacheFileFactory(ClientModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    // The constructor checks are asserts, active only when assertions are on; without them, a null
    // provider fails at the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheFile(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(ClientModule module, Provider<Application> applicationProvider) {
    return new ClientModuleCacheFileFactory(module, applicationProvider);
  }
}
