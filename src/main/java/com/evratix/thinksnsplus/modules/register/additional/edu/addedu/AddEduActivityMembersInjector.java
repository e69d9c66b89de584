/*
 * Injects an AddEduPresenter from the supplied provider into an AddEduActivity by passing both to
 * BaseActivityInjector.injectPresenter, which does the actual assignment.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEduActivityMembersInjector implements MembersInjector<AddEduActivity> {
  private final Provider<AddEduPresenter> presenterProvider;

  public AddEduActivityMembersInjector(Provider<AddEduPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddEduActivity> create(Provider<AddEduPresenter> presenterProvider) {
      return new AddEduActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddEduActivity instance) {
      injectActivity(instance);
  }

  /**
   * injectMembers delegates here. The null check runs first, so a null activity fails with a
   * NullPointerException and the shared injector never receives a null target.
   */
  public void injectActivity(AddEduActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
