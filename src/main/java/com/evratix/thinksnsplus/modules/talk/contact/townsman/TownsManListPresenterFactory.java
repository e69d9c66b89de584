/*
 * Builds a new TownsManListPresenter on every get(). It takes the view from the view provider,
 * runs the constructor with it, and then applies the members injector to the new object before
 * returning it. Because injection follows construction, the presenter's injected fields are still
 * null while its constructor runs.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TownsManListPresenterFactory implements Factory<TownsManListPresenter> {
  private final MembersInjector<TownsManListPresenter> membersInjector;

  private final Provider<TownsManListContract.View> viewProvider;

  public TownsManListPresenterFactory(
      MembersInjector<TownsManListPresenter> membersInjector,
      Provider<TownsManListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TownsManListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new TownsManListPresenter(viewProvider.get()));
  }

  public static Factory<TownsManListPresenter> create(
      MembersInjector<TownsManListPresenter> membersInjector,
      Provider<TownsManListContract.View> viewProvider) {
    return new TownsManListPresenterFactory(membersInjector, viewProvider);
  }
}
