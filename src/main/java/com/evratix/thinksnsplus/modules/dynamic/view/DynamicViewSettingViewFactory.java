package com.evratix.thinksnsplus.modules.dynamic.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's view binding. A null from provideDynamicViewSettingContractView() raises NullPointerException at
 * get() time instead of being injected.
 */
public final class DynamicViewSettingViewFactory implements Factory<DynamicViewSettingContract.View> {
    private final DynamicViewSettingModule module;

    public DynamicViewSettingViewFactory(DynamicViewSettingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DynamicViewSettingContract.View get() {
        return Preconditions.checkNotNull(module.provideDynamicViewSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicViewSettingContract.View> create(DynamicViewSettingModule module) {
        return new DynamicViewSettingViewFactory(module);
    }
}
