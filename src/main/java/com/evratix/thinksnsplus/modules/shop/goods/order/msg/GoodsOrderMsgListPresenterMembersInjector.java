/*
 * Fills the dependency fields of an existing GoodsOrderMsgListPresenter from four providers.
 * injectMembers first passes the presenter and the application provider to PresenterInjector, then
 * runs PresenterInjector.injectMethods on it. Next it sets the dynamic repository through
 * BaseInjector, and finally it assigns goodsRepository and localSource directly from their
 * providers.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.GoodsOrderMsgLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderMsgListPresenterMembersInjector
    implements MembersInjector<GoodsOrderMsgListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<GoodsRepository> dataSource;

  private final Provider<GoodsOrderMsgLocalSource> msgSource;

  /**
   * The asserts reject null providers only when Java assertions are enabled. Otherwise a null
   * provider fails later, inside injectMembers.
   */
  public GoodsOrderMsgListPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource,
      Provider<GoodsOrderMsgLocalSource> msgSource) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert msgSource != null;
    this.msgSource = msgSource;
  }

  public static MembersInjector<GoodsOrderMsgListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<GoodsRepository> dataSource,
      Provider<GoodsOrderMsgLocalSource> msgSource) {
    return new GoodsOrderMsgListPresenterMembersInjector(
        application, repository, dataSource, msgSource);
  }

  @Override
  public void injectMembers(GoodsOrderMsgListPresenter instance) {
    // A null presenter is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, repository);
    // Each get() goes to the provider passed in. Whether the same or a new repository comes back
    // depends on that provider, because this class caches nothing.
    instance.goodsRepository = dataSource.get();
    instance.localSource = msgSource.get();
  }
}
