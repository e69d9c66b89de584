/*
 * Fills a LocationActivity's presenter from a provider by delegating to BaseActivityInjector. The
 * component calls it after creating the injector through create.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector
    implements MembersInjector {
  private final Provider<LocationPresenter> presenterProvider;

  @Override
	  public void injectMembers(Object instance) {
	    injectActivity((LocationActivity) instance);
	  }

  public LocationActivity_MembersInjector(
      Provider<LocationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter> presenterProvider) {
    return new LocationActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed along, so when the presenter is obtained is decided by
    // BaseActivityInjector.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
