/*
 * A Dagger factory that returns ClientModule's Gson on each get(), throwing through checkNotNull
 * if the module returns null. It keeps no instance of its own.
 */
package com.evratix.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModuleGsonFactory implements Factory<Gson> {
  private final ClientModule module;

  public ClientModuleGsonFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ClientModule module) {
    return new ClientModuleGsonFactory(module);
  }
}
