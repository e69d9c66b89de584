/*
 * Wraps the module's provideView as a Provider. Each get() asks the module again and throws
 * NullPointerException on a null view instead of passing null on to the presenter constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCodeModule_ProvideViewFactory implements Factory<MyCodeContract.View> {
  private final MyCodeModule module;

  public MyCodeModule_ProvideViewFactory(MyCodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyCodeContract.View get() {
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCodeContract.View> create(MyCodeModule module) {
    return new MyCodeModule_ProvideViewFactory(module);
  }
}
