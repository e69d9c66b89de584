/*
 * Dagger factory that wraps one ShareModule and turns each get() into a provideSharePolicy call,
 * refusing a null result; create() is the static way to build it.
 */
package com.evratix.baseproject.impl.share;

import com.evratix.baseproject.share.SharePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() calls provideSharePolicy on every request, so each request gets a new policy.
 */
public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
    private final ShareModule module;

    public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SharePolicy get() {
        // A null policy from the module fails here with this message, not later at the caller.
        return Preconditions.checkNotNull(
                module.provideSharePolicy(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharePolicy> create(ShareModule module) {
        return new ShareModule_ProvideSharePolicyFactory(module);
    }
}
