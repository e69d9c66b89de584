/*
 * Wraps the module's provideView as a Dagger factory.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the tag page's view, from its module.
 */
public final class EditUserTagViewFactory implements Factory<EditUserTagContract.View> {
    private final EditUserTagPresenterModule module;

    public EditUserTagViewFactory(EditUserTagPresenterModule module) {
        this.module = module;
    }

    @Override
    public EditUserTagContract.View get() {
        // A null view stops here with a NullPointerException carrying this message, before any
        // presenter is built with it.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditUserTagContract.View> create(EditUserTagPresenterModule module) {
        return new EditUserTagViewFactory(module);
    }
}
