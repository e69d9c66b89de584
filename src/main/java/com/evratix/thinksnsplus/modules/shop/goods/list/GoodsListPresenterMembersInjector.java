/*
 * Fills the injected members of a GoodsListPresenter from providers held since construction. The
 * first three steps use the shared helpers for the application and repository, as the other
 * presenter injectors do. The remaining steps assign fields directly: one reads the goods
 * repository as a ShopRepository, and the advert local source is built on the spot with the
 * application.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.local.GoodsDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.RealAdvertLocalSource_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenterMembersInjector implements MembersInjector<GoodsListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<DynamicListDataSource> dynamicListDataSourceProvider;

  private final Provider<GoodsDataSource> goodsDataSourceProvider;

  private final Provider<AdvertRepository> advertRepositoryProvider;

  public GoodsListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<DynamicListDataSource> dynamicListDataSourceProvider,
      Provider<GoodsDataSource> goodsDataSourceProvider,
      Provider<AdvertRepository> advertRepositoryProvider) {
    // Each of the six providers is guarded only when assertions are enabled; otherwise nulls are
    // stored without complaint.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert goodsRepositoryProvider != null;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    assert dynamicListDataSourceProvider != null;
    this.dynamicListDataSourceProvider = dynamicListDataSourceProvider;
    assert goodsDataSourceProvider != null;
    this.goodsDataSourceProvider = goodsDataSourceProvider;
    assert advertRepositoryProvider != null;
    this.advertRepositoryProvider = advertRepositoryProvider;
  }

  public static MembersInjector<GoodsListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<DynamicListDataSource> dynamicListDataSourceProvider,
      Provider<GoodsDataSource> goodsDataSourceProvider,
      Provider<AdvertRepository> advertRepositoryProvider) {
    return new GoodsListPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider, goodsRepositoryProvider, dynamicListDataSourceProvider, goodsDataSourceProvider, advertRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers run first and in this order: application, then injectPresenter, then the
    // dynamic repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectRepository(instance, dynamicRepositoryProvider);
    // The cast checks the runtime type. If goodsRepositoryProvider returns a GoodsRepository that
    // is not a ShopRepository, injection stops here with a ClassCastException and the remaining
    // fields stay unset.
    instance.mShopRepository = (ShopRepository) goodsRepositoryProvider.get();
    // Each get may return a new object; which objects the two data source fields receive depends
    // on the providers passed to create.
    instance.mSearchHistoryBeanGreenDao = dynamicListDataSourceProvider.get();
    instance.mGoodsCategoriesBeanGreenDao = goodsDataSourceProvider.get();
    // A new AllAdvertListBeanGreenDaoImpl is made on every injection from the current application,
    // so no two presenters share this object through this injector.
    instance.mAllAdvertLIstBeanGreendo = new AllAdvertListBeanGreenDaoImpl(applicationProvider.get());
    // Must follow the assignment above because it reads mAllAdvertLIstBeanGreendo; it hands that
    // object a RealAdvertLocalSource factory built with a no-op members injector and the same
    // application provider.
    AllAdvertLocalSource_MembersInjector.injectMRealAdvertLocalSource(instance.mAllAdvertLIstBeanGreendo,
        RealAdvertLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider));
  }

}
