/*
 * Sets the presenter on a LookLocationActivity by passing the activity and the presenter provider
 * to BaseActivityInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookLocationActivity_MembersInjector implements MembersInjector<LookLocationActivity> {
  private final Provider<LookLocationPresenter> mPresenterProvider;

  /**
   * The null check is only an assert, so it is skipped when assertions are disabled.
   */
  public LookLocationActivity_MembersInjector(Provider<LookLocationPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LookLocationActivity> create(Provider<LookLocationPresenter> mPresenterProvider) {
    return new LookLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LookLocationActivity instance) {
    // Throws before a null activity can reach the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.evratix.common.base.BaseActivityInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
