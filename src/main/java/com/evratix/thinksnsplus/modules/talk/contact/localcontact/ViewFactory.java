/*
 * Dagger factory that exposes the module's view as a provider; the null check runs on each get,
 * not when the factory is created.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<LocalContactContract.View> {
	  private final LocalContactModule module;

	  public ViewFactory(LocalContactModule module) {
		    assert module != null;
		    this.module = module;
	  }

	  @Override
	  public LocalContactContract.View get() {
	    return getView();
	  }

	  public LocalContactContract.View getView() {
	    // A null view from the module throws NullPointerException with this message.
	    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<LocalContactContract.View> create(LocalContactModule module) {
	    return new ViewFactory(module);
	  }
}
