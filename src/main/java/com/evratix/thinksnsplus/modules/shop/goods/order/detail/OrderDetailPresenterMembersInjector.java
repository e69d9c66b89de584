/*
 * Fills an OrderDetailPresenter's dependencies for Dagger from four providers that
 * OrderDetailDaggerComponent passes in: the Application, the base dynamic repository, the goods
 * repository and the local data source. injectMembers and injectPresenter follow one path, so both
 * reject a null presenter and set every dependency in the same order.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<GoodsRepository> repositoryProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;

    /**
     * Each assert checks one provider before it is stored; asserts run only when Java assertions
     * are enabled.
     */
    public OrderDetailPresenterMembersInjector(Provider<Application> applicationProvider
            , Provider<BaseDynamicRepository> baseDynamicRepositoryProvider
            , Provider<GoodsRepository> repositoryProvider
            , Provider<LocalDataSource> localDataSourceProvider) {
        assert applicationProvider != null;

        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;

        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
        assert localDataSourceProvider != null;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static MembersInjector<OrderDetailPresenter> create(Provider<Application> applicationProvider
            , Provider<BaseDynamicRepository> baseDynamicRepositoryProvider
            , Provider<GoodsRepository> repositoryProvider
            , Provider<LocalDataSource> localDataSourceProvider) {
        return new OrderDetailPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                repositoryProvider, localDataSourceProvider);
    }

    /**
     * Dagger calls this entry point, and it forwards to injectPresenter so both share the null
     * check.
     */
    public void injectMembers(OrderDetailPresenter instance) {
        this.injectPresenter(instance);
    }

    public void injectPresenter(OrderDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Sets the application and runs the injected methods before the base dynamic
            // repository, then assigns the two fields directly.
            PresenterInjector.injectApplication(instance, this.applicationProvider);
            PresenterInjector.injectMethods(instance);
            BaseInjector.injectBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider);
            // Each injection calls get() once on each of these two providers and stores the goods
            // repository and the local data source in the presenter's fields.
            instance.goodsRepository = this.repositoryProvider.get();
            instance.localDataSource = this.localDataSourceProvider.get();
        }
    }
}
