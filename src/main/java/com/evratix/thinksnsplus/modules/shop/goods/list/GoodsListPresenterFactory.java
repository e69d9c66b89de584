/*
 * Creates GoodsListPresenter instances: each get fetches a view, constructs a presenter around it,
 * then runs the members injector on it before returning.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenterFactory implements Factory<GoodsListPresenter> {
  private final MembersInjector<GoodsListPresenter> membersInjector;

  private final Provider<GoodsListContract.View> viewProvider;

  public GoodsListPresenterFactory(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // The view is fetched first because the constructor needs it. MembersInjectors.injectMembers
    // then fills the remaining members and returns the same presenter, so callers never see one
    // whose fields are still unset.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsListPresenter(viewProvider.get()));
  }

  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsListContract.View> viewProvider) {
    return new GoodsListPresenterFactory(membersInjector, viewProvider);
  }
}
