/*
 * A Dagger factory that returns ClientModule's parsed base URL on each get(); checkNotNull throws
 * if the module gives null.
 */
package com.evratix.common.dagger.module;

import okhttp3.HttpUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModuleBaseUrlFactory implements Factory<HttpUrl> {
  private final ClientModule module;

  public ClientModuleBaseUrlFactory(ClientModule module) {
    // This is an assert, so it checks only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ClientModule module) {
    return new ClientModuleBaseUrlFactory(module);
  }
}
