/*
 * Hands a PersonInfoSettingActivity its presenter through the shared base-activity injector, using
 * the presenter provider given at construction.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoSettingActivityMembersInjector implements MembersInjector<PersonInfoSettingActivity> {
  private final Provider<PersonInfoSettingPresenter> presenterProvider;

  public PersonInfoSettingActivityMembersInjector(
      Provider<PersonInfoSettingPresenter> presenterProvider) {  
    // With assertions disabled a null provider is kept and fails only when injection calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonInfoSettingActivity> create(
      Provider<PersonInfoSettingPresenter> presenterProvider) {
      return new PersonInfoSettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoSettingActivity instance) {
    if (instance == null) {
      // A null activity is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // With DaggerPersonInfoSettingComponent's uncached factory, each call here gives the activity
     // a newly built presenter.
     com.evratix.common.base.BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
