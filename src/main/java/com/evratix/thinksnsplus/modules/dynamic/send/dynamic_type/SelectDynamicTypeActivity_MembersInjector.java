/*
 * Sets the activity's presenter from the given provider by handing off to the base activity
 * injector; the component calls injectMembers from inject() for each activity it receives.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDynamicTypeActivity_MembersInjector implements MembersInjector<SelectDynamicTypeActivity> {
  private final Provider<SelectDynamicTypePresenter> presenterProvider;

  public SelectDynamicTypeActivity_MembersInjector(Provider<SelectDynamicTypePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectDynamicTypeActivity> create(Provider<SelectDynamicTypePresenter> presenterProvider) {  
    return new SelectDynamicTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectDynamicTypeActivity instance) {  
    // A null target fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
