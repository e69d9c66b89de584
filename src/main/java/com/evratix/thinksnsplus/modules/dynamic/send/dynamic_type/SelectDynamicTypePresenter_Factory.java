/*
 * Creates a presenter in two steps: construct it with the current view, then run the members
 * injector to fill the fields that are set after construction. The component wraps this factory in
 * DoubleCheck, so get normally runs once per component.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectDynamicTypePresenter_Factory implements Factory<SelectDynamicTypePresenter> {
  private final MembersInjector<SelectDynamicTypePresenter> membersInjector;

  private final Provider<SelectDynamicTypeContract.View> viewProvider;

  public SelectDynamicTypePresenter_Factory(MembersInjector<SelectDynamicTypePresenter> membersInjector, Provider<SelectDynamicTypeContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectDynamicTypePresenter get() {  
    // Construction must come before injection, since the injector works on an existing instance.
    return MembersInjectors.injectMembers(membersInjector, new SelectDynamicTypePresenter(viewProvider.get()));
  }

  public static Factory<SelectDynamicTypePresenter> create(MembersInjector<SelectDynamicTypePresenter> membersInjector, Provider<SelectDynamicTypeContract.View> viewProvider) {  
    return new SelectDynamicTypePresenter_Factory(membersInjector, viewProvider);
  }
}
