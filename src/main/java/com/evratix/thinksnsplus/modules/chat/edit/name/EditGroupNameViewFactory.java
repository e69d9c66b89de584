/*
 * Supplies the edit-group-name view from EditGroupNameModule: get() delegates to provideView(),
 * which calls the module and turns a null result into a NullPointerException with the given
 * message.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGroupNameViewFactory implements Factory<EditGroupNameContract.View> {
  private final EditGroupNameModule module;

  public EditGroupNameViewFactory(EditGroupNameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditGroupNameContract.View get() {
    return provideView();
  }

  public static Factory<EditGroupNameContract.View> create(EditGroupNameModule module) {
    return new EditGroupNameViewFactory(module);
  }

  public EditGroupNameContract.View provideView() {
    // The module is asked again on every get(), so whether the same view comes back depends on the
    // module.
    return Preconditions.checkNotNull(module.provideEditGroupNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
