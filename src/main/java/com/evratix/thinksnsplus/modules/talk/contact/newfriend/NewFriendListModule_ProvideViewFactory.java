/*
 * Dagger factory that supplies the View. get asks the module on each call and throws
 * NullPointerException with the message shown if provideView returns null, for example when the
 * module was built with a null view.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFriendListModule_ProvideViewFactory implements Factory<NewFriendListContract.View> {
  private final NewFriendListModule module;

  public NewFriendListModule_ProvideViewFactory(NewFriendListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewFriendListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewFriendListContract.View> create(NewFriendListModule module) {
    return new NewFriendListModule_ProvideViewFactory(module);
  }
}
