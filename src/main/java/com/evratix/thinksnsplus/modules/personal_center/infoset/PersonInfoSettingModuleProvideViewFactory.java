/*
 * Wraps PersonInfoSettingModule.provideView as a Dagger Factory. get calls the module each time
 * and throws a NullPointerException if it returns null, while proxyProvideView calls the module
 * directly with no such check.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfoSettingModuleProvideViewFactory implements Factory<PersonInfoSettingContract.View> {
  private final PersonInfoSettingModule module;

  public PersonInfoSettingModuleProvideViewFactory(PersonInfoSettingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonInfoSettingContract.View get() {  
    // A null view given to the module's constructor first surfaces here, as a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonInfoSettingContract.View> create(PersonInfoSettingModule module) {  
    return new PersonInfoSettingModuleProvideViewFactory(module);
  }

  /** Proxies {@link PersonInfoSettingModule#provideView()}. */
  public static PersonInfoSettingContract.View proxyProvideView(PersonInfoSettingModule instance) {  
    // Unlike get(), this returns the module's value unchecked, so null passes through.
    return instance.provideView();
  }
}
