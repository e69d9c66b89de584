/*
 * Creates a CompleteUserInfoPresenter on every get(): it constructs one with the view from
 * viewProvider and then runs the members injector on it. The constructor therefore sees the view,
 * but the injected repository fields are set only afterwards. Callers that need a single shared
 * presenter wrap this factory, as the component does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompleteUserInfoPresenter_Factory implements Factory<CompleteUserInfoPresenter> {
  private final MembersInjector<CompleteUserInfoPresenter> presenterMembers;

  private final Provider<CompleteUserInfoContract.View> viewProvider;

  public CompleteUserInfoPresenter_Factory(
      MembersInjector<CompleteUserInfoPresenter> presenterMembers,
      Provider<CompleteUserInfoContract.View> viewProvider) {
    assert presenterMembers != null;
    this.presenterMembers = presenterMembers;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompleteUserInfoPresenter get() {
    // MembersInjectors.injectMembers hands back the instance it injected, so the caller receives a
    // fully filled presenter.
    return MembersInjectors.injectMembers(
        presenterMembers, new CompleteUserInfoPresenter(viewProvider.get()));
  }

  public static Factory<CompleteUserInfoPresenter> create(
      MembersInjector<CompleteUserInfoPresenter> presenterMembers,
      Provider<CompleteUserInfoContract.View> viewProvider) {
    return new CompleteUserInfoPresenter_Factory(presenterMembers, viewProvider);
  }
}
