/*
 * Fills a GoodsOrderPresenter's dependencies for Dagger from providers the component passes in:
 * the Application, the base dynamic repository and the goods repository. Each injection pulls from
 * them in a fixed order. Both injectMembers and injectPresenter take the same path, so either
 * entry point rejects a null presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderPresenterMembersInjector implements MembersInjector<GoodsOrderPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<GoodsRepository> repositoryProvider;

    public GoodsOrderPresenterMembersInjector(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<GoodsRepository> repositoryProvider) {
        assert applicationProvider != null;

        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;

        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GoodsOrderPresenter> create(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<GoodsRepository> repositoryProvider) {
        return new GoodsOrderPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                repositoryProvider);
    }

    /**
     * Delegates so that Dagger's MembersInjector entry point and direct callers share one null
     * check and one injection sequence.
     */
    public void injectMembers(GoodsOrderPresenter instance) {
        this.injectPresenter(instance);
    }

    public void injectPresenter(GoodsOrderPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Runs the application injection, then the injected methods, then the base dynamic
            // repository, and only then sets the shop repository field directly.
            PresenterInjector.injectApplication(instance, this.applicationProvider);
            PresenterInjector.injectMethods(instance);
            BaseInjector.injectBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider);
            // The provider yields a GoodsRepository, and the cast stores it in the presenter's
            // mShopRepository field; each injection asks the provider again.
            instance.mShopRepository = (ShopRepository) this.repositoryProvider.get();
        }
    }
}
