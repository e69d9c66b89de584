/*
 * Supplies ChooseMaskPresenter instances to Dagger. Each get first constructs a presenter with the
 * view from viewProvider, then runs the members injector to fill its injected fields.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseMaskPresenterFactory implements Factory<ChooseMaskPresenter> {
  private final MembersInjector<ChooseMaskPresenter> membersInjector;
  private final Provider<ChooseMaskContract.View> viewProvider;

  public ChooseMaskPresenterFactory(
      MembersInjector<ChooseMaskPresenter> membersInjector,
      Provider<ChooseMaskContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChooseMaskPresenter get() {  
    // Construction comes before member injection, so repositories and context are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new ChooseMaskPresenter(viewProvider.get()));
  }

  /**
   * Static factory used by DaggerChooseMaskComponent; it only forwards both arguments to the
   * constructor.
   */
  public static Factory<ChooseMaskPresenter> create(
      MembersInjector<ChooseMaskPresenter> membersInjector,
      Provider<ChooseMaskContract.View> viewProvider) {  
      return new ChooseMaskPresenterFactory(membersInjector, viewProvider);
  }
}
