package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * Sets the repository that every AppBasePresenter reads. The three names are used by the
 * generated members injectors for the same field.
 */
public final class BaseInjector {

    private BaseInjector() {
    }

    public static void injectRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        instance.systemRepository = repositoryProvider.get();
    }

    public static void injectDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }

    public static void injectBaseDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        injectRepository(instance, repositoryProvider);
    }
}
