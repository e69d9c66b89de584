/*
 * Dagger factory that asks SearchContactModule for the view on every get() call and rejects a null
 * result with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContactViewFactory implements Factory<SearchContactContract.View> {
  private final SearchContactModule module;

  public SearchContactViewFactory(SearchContactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchContactContract.View get() {
    // The module is called anew on each get(); whether that returns the same view is up to
    // provideView.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContactContract.View> create(SearchContactModule module) {
      return new SearchContactViewFactory(module);
  }
}
