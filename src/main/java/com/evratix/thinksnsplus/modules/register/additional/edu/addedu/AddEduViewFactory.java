/*
 * Supplies AddEduContract.View to Dagger by asking AddEduModule.provideView on every get.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEduViewFactory implements Factory<AddEduContract.View> {
  private final AddEduModule module;

  public AddEduViewFactory(AddEduModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddEduContract.View get() {
    return createView();
  }

  public AddEduContract.View createView() {
    // Preconditions.checkNotNull throws with this message when the module was built with a null
    // view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddEduContract.View> create(AddEduModule module) {
      return new AddEduViewFactory(module);
  }
}
