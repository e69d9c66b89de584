/*
 * Adapts SearchContractItemModule to a Factory. Each get calls module.provideView again, and
 * nothing is cached here.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContractItemView_Factory implements Factory<SearchContractItemContract.View> {
  private final SearchContractItemModule module;

  public SearchContractItemView_Factory(SearchContractItemModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchContractItemContract.View get() {  
    // A null view from provideView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContractItemContract.View> create(SearchContractItemModule module) {  
    return new SearchContractItemView_Factory(module);
  }
}
