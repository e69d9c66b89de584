/*
 * Creates UserInfoPresenter instances. Each get() asks the view provider for a view, constructs a
 * presenter with it, and then runs the members injector on the new object before returning it. The
 * presenter's constructor therefore runs before any injected field is set.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<UserInfoContract.View> viewProvider;

  public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> membersInjector, Provider<UserInfoContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override 
  public UserInfoPresenter get() {  
    // The view provider is called on every get(), so the caller is responsible for any caching.
    return MembersInjectors.injectMembers(membersInjector, new UserInfoPresenter(viewProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector, Provider<UserInfoContract.View> viewProvider) {  
    return new UserInfoPresenterFactory(membersInjector, viewProvider);
  }
}
