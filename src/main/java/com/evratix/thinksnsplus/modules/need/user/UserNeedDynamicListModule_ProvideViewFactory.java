/*
 * Adapts the module's provideView to a Factory. get calls the module each time and turns a null
 * view into a NullPointerException with a message, so the presenter never receives a null view
 * along this path.
 */
package com.evratix.thinksnsplus.modules.need.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNeedDynamicListModule_ProvideViewFactory
    implements Factory<UserNeedDynamicListContract.View> {
  private final UserNeedDynamicListModule module;

  public UserNeedDynamicListModule_ProvideViewFactory(UserNeedDynamicListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserNeedDynamicListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserNeedDynamicListContract.View> create(UserNeedDynamicListModule module) {
    return new UserNeedDynamicListModule_ProvideViewFactory(module);
  }
}
