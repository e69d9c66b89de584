/*
 * Injects a GoodsDetailContainerPresenter from three providers captured at construction. The
 * application and a dynamic repository go through shared injector helpers, and a goods repository
 * is assigned straight to the presenter's goodsRepository field.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailContainerPresenterMembersInjector implements MembersInjector<GoodsDetailContainerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  public GoodsDetailContainerPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider) {
    // These null checks depend on assertions being enabled; in a normal run nulls are stored as
    // given.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert goodsRepositoryProvider != null;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
  }

  public static MembersInjector<GoodsDetailContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider) {
    return new GoodsDetailContainerPresenterMembersInjector(applicationProvider, dynamicRepositoryProvider, goodsRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsDetailContainerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helper steps run first, in the same order the other presenter injectors use:
    // application, then injectPresenter, then repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.injectRepository(instance, dynamicRepositoryProvider);
    // Runs last, after the shared steps; each injection calls get again, so whether the repository
    // is new or shared depends on the provider passed in.
    instance.goodsRepository = goodsRepositoryProvider.get();
  }

}
