/*
 * Supplies the ContactContract.View that ContactModule holds, and refuses a null view. Every get()
 * asks the module again, so all callers receive whatever view the module was built with.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactViewFactory implements Factory<ContactContract.View> {
  private final ContactModule module;

  @Override
  public ContactContract.View get() {
    return provideView();
  }

  public ContactViewFactory(ContactModule module) {
    assert module != null;
    this.module = module;
  }

  public ContactContract.View provideView() {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, not later inside the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactContract.View> create(ContactModule module) {
    return new ContactViewFactory(module);
  }
}
