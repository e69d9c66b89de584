/*
 * Builds a new IntegrationDetailPresenter on each get(). The view from viewProvider goes to the
 * constructor, and the members injector then fills the presenter's @Inject fields before the
 * instance is returned.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationDetailPresenterFactory implements Factory<IntegrationDetailPresenter> {
  private final MembersInjector<IntegrationDetailPresenter> memberInjector;

  private final Provider<IntegrationDetailContract.View> viewProvider;

  public IntegrationDetailPresenterFactory(
      MembersInjector<IntegrationDetailPresenter> memberInjector, Provider<IntegrationDetailContract.View> viewProvider) {
    this.memberInjector = memberInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public IntegrationDetailPresenter get() {
    // The repository field is unset until injectMembers has run, so the presenter can only be used
    // after this line completes.
    return MembersInjectors.injectMembers(memberInjector, new IntegrationDetailPresenter(viewProvider.get()));
  }

  public static Factory<IntegrationDetailPresenter> create(
      MembersInjector<IntegrationDetailPresenter> memberInjector, Provider<IntegrationDetailContract.View> viewProvider) {
    return new IntegrationDetailPresenterFactory(memberInjector, viewProvider);
  }
}
