/*
 * Injects ChooseMaskActivity by handing the presenter provider to BaseActivityInjector. The
 * provider is stored once at construction and reused on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import javax.inject.Provider;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

public final class ChooseMaskActivityMembersInjector implements MembersInjector<ChooseMaskActivity> {
  private final Provider<ChooseMaskPresenter> mPresenterProvider;

  public ChooseMaskActivityMembersInjector(Provider<ChooseMaskPresenter> mPresenterProvider) {  
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseMaskActivity> create(Provider<ChooseMaskPresenter> mPresenterProvider) {  
      return new ChooseMaskActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseMaskActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a presenter, so BaseActivityInjector decides when get
    // is called.
    BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
  }
}
