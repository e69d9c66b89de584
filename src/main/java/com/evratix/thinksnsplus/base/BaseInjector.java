/*
 * Holds the one step that fills an AppBasePresenter's repository. injectRepository calls get() on
 * the provider once and passes the result to setRepository. The five other static methods only
 * forward to it, so all of them behave the same, and a change to injectRepository reaches each of
 * them and every wrapper class that calls it.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * Sets the repository that every AppBasePresenter reads. The generated members injectors use
 * several names for the same step.
 */
public final class BaseInjector {

    /**
     * Private: only the static methods are used.
     */
    private BaseInjector() {
    }

    public static void injectRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        // A null instance or provider throws NullPointerException here; whatever get() returns
        // goes to setRepository with no check.
        instance.setRepository(repositoryProvider.get());
    }

    public static void injectDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }

    public static void injectBaseDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }

    public static void injectBaseRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }

    public static void injectMRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }

    public static void inject(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }
}
