/*
 * Injects a DynamicVideoListActivity by passing the presenter provider itself, not a built
 * presenter, to BaseActivityInjector.injectPresenter. The provider comes from the component's
 * DoubleCheck wrapper, so the activity and fragment draw from the same cached presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicVideoListActivityMembersInjector
    implements MembersInjector<DynamicVideoListActivity> {
  private final Provider<DynamicVideoListPresenter> presenterProvider;

  public DynamicVideoListActivityMembersInjector(
      Provider<DynamicVideoListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicVideoListActivity> create(
      Provider<DynamicVideoListPresenter> presenterProvider) {
    return new DynamicVideoListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicVideoListActivity instance) {
    // A null activity fails here with NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
