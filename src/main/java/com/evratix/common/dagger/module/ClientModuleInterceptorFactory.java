/*
 * A Dagger factory that hands out the interceptor ClientModule was built with. That value comes
 * straight from the constructor argument, so a null interceptor passed there makes get() throw.
 */
package com.evratix.common.dagger.module;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModuleInterceptorFactory implements Factory<Interceptor> {
  private final ClientModule module;

  public ClientModuleInterceptorFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(ClientModule module) {
    return new ClientModuleInterceptorFactory(module);
  }
}
