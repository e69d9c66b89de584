/*
 * Gives a UserInfoActivity its presenter. injectMembers rejects a null activity and then passes
 * the activity, together with the presenter provider fixed at construction, to
 * BaseActivityInjector, which does the assignment. Every activity injected through one instance
 * therefore draws from the same provider.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {  
    return new UserInfoActivityMembersInjector(presenterProvider);
  }

  @Override  
  public void injectMembers(UserInfoActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
