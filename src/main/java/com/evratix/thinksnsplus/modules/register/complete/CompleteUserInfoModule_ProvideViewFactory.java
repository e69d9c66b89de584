/*
 * Supplies the CompleteUserInfoContract.View by calling the module's provideView() on every get().
 * A null return throws NullPointerException, so a module built with a null view fails here, when
 * the presenter is about to be created.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteUserInfoModule_ProvideViewFactory implements Factory<CompleteUserInfoContract.View> {
  private final CompleteUserInfoModule module;

  public CompleteUserInfoModule_ProvideViewFactory(CompleteUserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompleteUserInfoContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompleteUserInfoContract.View> create(CompleteUserInfoModule module) {
    return new CompleteUserInfoModule_ProvideViewFactory(module);
  }
}
