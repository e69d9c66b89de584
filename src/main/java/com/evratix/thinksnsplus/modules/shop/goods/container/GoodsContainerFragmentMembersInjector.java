/*
 * Sets the goodsRepository field of a GoodsContainerViewPagerFragment from a repository provider
 * supplied at construction.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsContainerFragmentMembersInjector implements MembersInjector<GoodsContainerViewPagerFragment> {
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  public GoodsContainerFragmentMembersInjector(
      Provider<GoodsRepository> goodsRepositoryProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is accepted here.
    assert goodsRepositoryProvider != null;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
  }

  public static MembersInjector<GoodsContainerViewPagerFragment> create(
      Provider<GoodsRepository> goodsRepositoryProvider) {
    return new GoodsContainerFragmentMembersInjector(goodsRepositoryProvider);
  }

  @Override
  public void injectMembers(GoodsContainerViewPagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a repository depends on the
    // provider passed to create.
    instance.goodsRepository = goodsRepositoryProvider.get();
  }

}
