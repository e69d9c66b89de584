/*
 * Supplies the screen's contract view by asking the module on each get and refusing a null result.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu;

import dagger.internal.Preconditions;

public final class EduViewFactory implements dagger.internal.Factory<EduListContract.View> {
    private final EduListPresenterModule module;

    public EduViewFactory(EduListPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EduListContract.View get() {
        return provideView();
    }

    /**
     * Calls the module anew on every get with no caching; a null view throws NullPointerException
     * with the given message.
     */
    public EduListContract.View provideView() {
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<EduListContract.View> create(EduListPresenterModule module) {
        return new EduViewFactory(module);
    }
}
