/*
 * Wraps PersonalCenterContainerModule.provideView() as a Factory for the component. get() calls
 * the module each time and rejects a null view.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterContainerModule_ProvideViewFactory implements Factory<PersonalCenterContainerContract.View> {
  private final PersonalCenterContainerModule module;

  public PersonalCenterContainerModule_ProvideViewFactory(PersonalCenterContainerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalCenterContainerContract.View get() {
    // Throws NullPointerException if the module was constructed with a null view, at the first
    // injection rather than at build time.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalCenterContainerContract.View> create(
      PersonalCenterContainerModule module) {
    return new PersonalCenterContainerModule_ProvideViewFactory(module);
  }

  /** Proxies {@link PersonalCenterContainerModule#provideView()}. */
  public static PersonalCenterContainerContract.View proxyProvideView(
      PersonalCenterContainerModule instance) {
    // Unlike get(), this returns whatever provideView yields without a null check.
    return instance.provideView();
  }
}
