/*
 * Builds SearchContractItemPresenter instances for the component. get asks viewProvider for a view
 * and passes it to the constructor. It then runs the member injector on the new presenter before
 * returning it.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchContractItemPresenter_Factory implements Factory<SearchContractItemPresenter> {
  private final MembersInjector<SearchContractItemPresenter> presenterMembersInjector;

  private final Provider<SearchContractItemContract.View> viewProvider;

  public SearchContractItemPresenter_Factory(MembersInjector<SearchContractItemPresenter> presenterMembersInjector, Provider<SearchContractItemContract.View> viewProvider) {  
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchContractItemPresenter get() {  
    // The constructor runs first and injection second, so fields set by the injector are not yet
    // available inside the constructor. Each call returns a new presenter.
    return MembersInjectors.injectMembers(presenterMembersInjector, new SearchContractItemPresenter(viewProvider.get()));
  }

  public static Factory<SearchContractItemPresenter> create(MembersInjector<SearchContractItemPresenter> presenterMembersInjector, Provider<SearchContractItemContract.View> viewProvider) {  
    return new SearchContractItemPresenter_Factory(presenterMembersInjector, viewProvider);
  }
}
