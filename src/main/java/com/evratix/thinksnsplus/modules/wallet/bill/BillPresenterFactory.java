/*
 * Builds a new BillPresenter on each get(). The view from viewProvider goes to the constructor,
 * and the members injector then fills the presenter's injected fields before the instance is
 * returned.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenterFactory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> memberInjector;

  private final Provider<BillContract.View> viewProvider;

  public BillPresenterFactory(
      MembersInjector<BillPresenter> memberInjector, Provider<BillContract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    // Member injection needs an existing instance, so construction comes first; injected fields
    // stay unset until this call ends.
    return MembersInjectors.injectMembers(memberInjector, new BillPresenter(viewProvider.get()));
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> memberInjector, Provider<BillContract.View> viewProvider) {
    return new BillPresenterFactory(memberInjector, viewProvider);
  }
}
