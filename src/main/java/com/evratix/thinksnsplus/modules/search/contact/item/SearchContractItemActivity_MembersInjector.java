/*
 * Supplies a SearchContractItemActivity with its presenter. The component passes a presenter
 * provider in through create, and injectMembers rejects a null activity and then hands that
 * provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContractItemActivity_MembersInjector implements MembersInjector<SearchContractItemActivity> {
  private final Provider<SearchContractItemPresenter> activityPresenterProvider;

  public SearchContractItemActivity_MembersInjector(Provider<SearchContractItemPresenter> activityPresenterProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // without error.
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
  }

  public static MembersInjector<SearchContractItemActivity> create(Provider<SearchContractItemPresenter> activityPresenterProvider) {  
      return new SearchContractItemActivity_MembersInjector(activityPresenterProvider);
  }

  @Override
  public void injectMembers(SearchContractItemActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, activityPresenterProvider);
  }
}
