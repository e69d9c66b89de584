/*
 * Creates a CircleDetailPresenter: get builds a new presenter around the view from viewProvider,
 * then runs the members injector on it so its repositories are set before it is returned. Each
 * call to get yields a fresh presenter; nothing is cached.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleDetailPresenterFactory implements Factory<CircleDetailPresenter> {
  private final MembersInjector<CircleDetailPresenter> membersInjector;

  private final Provider<CircleDetailContractV2.View> viewProvider;

  public CircleDetailPresenterFactory(
      MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<CircleDetailContractV2.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    // Constructor first, then field injection, since circleRepository is a field and cannot be set
    // before the object exists.
    return MembersInjectors.injectMembers(membersInjector, new CircleDetailPresenter(viewProvider.get()));
  }

  public static Factory<CircleDetailPresenter> create(
      MembersInjector<CircleDetailPresenter> membersInjector,
      Provider<CircleDetailContractV2.View> viewProvider) {
    return new CircleDetailPresenterFactory(membersInjector, viewProvider);
  }
}
