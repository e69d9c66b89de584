package com.evratix.thinksnsplus.modules.need.apply_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from the view provider, then fills its injected fields through the members
 * injector.
 */
public final class NeedApplyDetailPresenter_Factory implements Factory<NeedApplyDetailPresenter> {
  private final MembersInjector<NeedApplyDetailPresenter> membersInjector;
  private final Provider<NeedApplyDetailContract.View> viewProvider;

  public NeedApplyDetailPresenter_Factory(MembersInjector<NeedApplyDetailPresenter> membersInjector,
      Provider<NeedApplyDetailContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NeedApplyDetailPresenter get() {
    // Field injection runs after construction, so dependencies are not yet available inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new NeedApplyDetailPresenter(viewProvider.get()));
  }

  public static Factory<NeedApplyDetailPresenter> create(
      MembersInjector<NeedApplyDetailPresenter> membersInjector,
      Provider<NeedApplyDetailContract.View> viewProvider) {
    return new NeedApplyDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
