/*
 * Exposes the module's view as a provider. get() calls provideUserInfoView on each request and
 * throws NullPointerException with the message below if the result is null.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoViewFactory(UserInfoModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public UserInfoContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.View> create(UserInfoModule module) {  
    return new UserInfoViewFactory(module);
  }

  /** Proxies */
  public static UserInfoContract.View proxyProvideView(UserInfoModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideUserInfoView();
  }
}
