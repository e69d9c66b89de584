/*
 * Fills the dependency fields of an existing LogisticListPresenter from three providers.
 * injectMembers first passes the presenter and the application provider to PresenterInjector, then
 * runs PresenterInjector.injectMethods on it. Next it sets the dynamic repository through
 * BaseInjector, and finally it reads the goods repository into mShopRepository.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticListPresenterMembersInjector implements MembersInjector<LogisticListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<GoodsRepository> dataSource;

  public LogisticListPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert dataSource != null;
    this.dataSource = dataSource;
  }

  public static MembersInjector<LogisticListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource) {
    return new LogisticListPresenterMembersInjector(application, repository, dataSource);
  }

  @Override
  public void injectMembers(LogisticListPresenter instance) {
    // A null presenter is rejected before any provider's get() is called, so no dependency is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, repository);
    // The provided GoodsRepository is cast to ShopRepository. The object that dataSource returns
    // must therefore be a ShopRepository at runtime, or the cast throws ClassCastException.
    instance.mShopRepository = (ShopRepository) dataSource.get();
  }
}
