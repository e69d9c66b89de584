/*
 * Factory that supplies the old-friend list view by asking the module on each get() call and
 * refusing a null result. Both get() and provideView() go through the same checked path, and
 * create() is just a static way to build it.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldFriendListModule_ProvideViewFactory implements Factory<OldFriendListContract.View> {
  private final OldFriendListModule module;

  @Override
  public OldFriendListContract.View get() {
    return provideView();
  }

  public OldFriendListModule_ProvideViewFactory(OldFriendListModule module) {  
    // The assert only checks when the JVM runs with assertions enabled; otherwise a null module is
    // stored and fails later, on the first get().
    assert module != null;
    this.module = module;
  }

  public OldFriendListContract.View provideView() {  
    // If the module holds a null view, this throws a NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldFriendListContract.View> create(OldFriendListModule module) {  
    return new OldFriendListModule_ProvideViewFactory(module);
  }
}
