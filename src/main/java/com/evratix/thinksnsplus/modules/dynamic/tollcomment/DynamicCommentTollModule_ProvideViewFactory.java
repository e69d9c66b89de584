/*
 * Exposes DynamicCommentTollModule.provideView through the Factory interface, so the presenter
 * factory can ask for the view on each get().
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentTollModule_ProvideViewFactory implements Factory<DynamicCommentTollContract.View> {
    private final DynamicCommentTollModule module;

    public DynamicCommentTollModule_ProvideViewFactory(DynamicCommentTollModule module) {
        this.module = module;
    }

    @Override
    public DynamicCommentTollContract.View get() {
        // A null view from the module becomes a NullPointerException with this message instead of
        // a presenter built around null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicCommentTollContract.View> create(DynamicCommentTollModule module) {
        return new DynamicCommentTollModule_ProvideViewFactory(module);
    }
}
