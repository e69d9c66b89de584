/*
 * A Dagger factory that answers each get() by asking AppModule for its Application.
 * Preconditions.checkNotNull throws if the module returns null.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModuleApplicationFactory(AppModule module) {
    // This check runs only when Java assertions are enabled; otherwise a null module fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModuleApplicationFactory(module);
  }
}
