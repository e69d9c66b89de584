/*
 * Forwards one static call to BaseInjector.injectRepository, which sets the presenter's repository
 * from one get() on the provider.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * The BaseInjector step under the name some members injectors use.
 */
public final class DynamicPresenterInjector {

    /**
     * Private: the class has no instances.
     */
    private DynamicPresenterInjector() {
    }

    public static void injectDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
        BaseInjector.injectRepository(instance, repositoryProvider);
    }
}
