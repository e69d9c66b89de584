/*
 * Fills the dependency fields of an existing SendGoodsPresenter from four providers. injectMembers
 * first passes the presenter and the application provider to PresenterInjector, then runs
 * PresenterInjector.injectMethods on it. Next it sets the dynamic repository through BaseInjector,
 * and finally it assigns goodsRepository and localSource directly from their providers.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.SendGoodsLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGoodsPresenterMembersInjector implements MembersInjector<SendGoodsPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<GoodsRepository> dataSource;

  private final Provider<SendGoodsLocalSource> localSource;

  /**
   * The asserts check for null providers only when Java assertions are enabled. Without them, a
   * null provider surfaces only when injectMembers calls it.
   */
  public SendGoodsPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource,
      Provider<SendGoodsLocalSource> localSource) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert localSource != null;
    this.localSource = localSource;
  }

  public static MembersInjector<SendGoodsPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource,
      Provider<SendGoodsLocalSource> localSource) {
    return new SendGoodsPresenterMembersInjector(application, repository, dataSource, localSource);
  }

  @Override
  public void injectMembers(SendGoodsPresenter instance) {
    // A null presenter is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, repository);
    // Each injectMembers call asks the providers again and caches nothing here. Whether the values
    // are shared depends on the providers passed in.
    instance.goodsRepository = dataSource.get();
    instance.localSource = localSource.get();
  }
}
