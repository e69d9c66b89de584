/*
 * Builds a MyCodePresenter by passing the view from viewProvider to its constructor, then runs the
 * members injector on the new object so its fields are filled after construction. Each get()
 * creates a new presenter, and any reuse comes from the DoubleCheck wrapper the component places
 * around this factory.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCodePresenter_Factory implements Factory<MyCodePresenter> {
  private final MembersInjector<MyCodePresenter> membersInjector;

  private final Provider<MyCodeContract.View> viewProvider;

  public MyCodePresenter_Factory(
      MembersInjector<MyCodePresenter> membersInjector, Provider<MyCodeContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCodePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MyCodePresenter(viewProvider.get()));
  }

  public static Factory<MyCodePresenter> create(
      MembersInjector<MyCodePresenter> membersInjector, Provider<MyCodeContract.View> viewProvider) {
    return new MyCodePresenter_Factory(membersInjector, viewProvider);
  }
}
