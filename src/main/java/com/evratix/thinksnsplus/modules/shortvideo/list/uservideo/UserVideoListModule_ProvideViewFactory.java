/*
 * Wraps `UserVideoListModule` as a provider of the contract view. `get()` goes through
 * `provideView()`, which throws if the module returns null; `proxyProvideView` calls the module
 * directly and has no such check.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserVideoListModule_ProvideViewFactory implements Factory<UserVideoListContract.View> {
  private final UserVideoListModule module;

  @Override
  public UserVideoListContract.View get() {
    return provideView();
  }

  public UserVideoListModule_ProvideViewFactory(UserVideoListModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The null check turns a module built with a null view into an exception at the moment the
   * presenter is created.
   */
  public UserVideoListContract.View provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserVideoListContract.View> create(UserVideoListModule module) {
    return new UserVideoListModule_ProvideViewFactory(module);
  }

  /** Proxies {@link UserVideoListModule#provideView()}. */
  public static UserVideoListContract.View proxyProvideView(UserVideoListModule instance) {
    // Returns the module's view as is, null included.
    return instance.provideView();
  }
}
