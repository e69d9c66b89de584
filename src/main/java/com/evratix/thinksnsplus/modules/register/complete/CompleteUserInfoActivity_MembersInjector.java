/*
 * Gives a CompleteUserInfoActivity its presenter by passing a presenter provider to
 * BaseActivityInjector, so the activity receives the instance the component supplies and does not
 * build its own.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteUserInfoActivity_MembersInjector implements MembersInjector<CompleteUserInfoActivity> {
  private final Provider<CompleteUserInfoPresenter> presenterProvider;

  public CompleteUserInfoActivity_MembersInjector(
      Provider<CompleteUserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompleteUserInfoActivity> create(
      Provider<CompleteUserInfoPresenter> presenterProvider) {
    return new CompleteUserInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompleteUserInfoActivity instance) {
    injectActivity(instance);
  }

  /**
   * Throws NullPointerException for a null activity before anything is touched.
   * BaseActivityInjector receives the provider rather than a presenter, so get() is called during
   * injection.
   */
  public void injectActivity(CompleteUserInfoActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }
}
