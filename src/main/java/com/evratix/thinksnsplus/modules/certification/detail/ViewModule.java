/*
 * Factory that returns CertificationDetailModule's view on every get() and refuses a null view.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the certification detail's view, from its module.
 */
public final class ViewModule implements Factory<CertificationDetailContract.View> {
    private final CertificationDetailModule module;

    public ViewModule(CertificationDetailModule module) {
        this.module = module;
    }

    @Override
    public CertificationDetailContract.View get() {
        // A module built with a null view makes this throw a NullPointerException, so the
        // presenter never gets a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CertificationDetailContract.View> create(CertificationDetailModule module) {
        return new ViewModule(module);
    }
}
