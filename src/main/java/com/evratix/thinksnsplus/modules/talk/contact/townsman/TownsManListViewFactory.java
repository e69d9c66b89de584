/*
 * Turns the module's provideView into a Factory that the component passes to
 * TownsManListPresenterFactory. get() asks the module on every call and throws
 * NullPointerException with its message if the module holds a null view.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TownsManListViewFactory implements Factory<TownsManListContract.View> {
  private final TownsManListModule module;

  public TownsManListViewFactory(TownsManListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TownsManListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TownsManListContract.View> create(TownsManListModule module) {
    return new TownsManListViewFactory(module);
  }
}
