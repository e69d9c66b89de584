/*
 * Builds AddEduPresenter for Dagger. Each get constructs a new instance with the view from
 * viewProvider, then MembersInjectors.injectMembers fills its injected fields, such as the
 * repository.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddEduPresenterFactory implements Factory<AddEduPresenter> {
  private final MembersInjector<AddEduPresenter> membersInjector;

  private final Provider<AddEduContract.View> viewProvider;

  public AddEduPresenterFactory(
      MembersInjector<AddEduPresenter> membersInjector,
      Provider<AddEduContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddEduPresenter get() {
    return createPresenter();
  }

  public AddEduPresenter createPresenter() {
      // Construction comes first because member injection needs an existing object. The repository
      // field stays null until injectMembers runs on it.
      return MembersInjectors.injectMembers(membersInjector, new AddEduPresenter(viewProvider.get()));
  }

  public static Factory<AddEduPresenter> create(
      MembersInjector<AddEduPresenter> membersInjector,
      Provider<AddEduContract.View> viewProvider) {
    return new AddEduPresenterFactory(membersInjector, viewProvider);
  }
}
