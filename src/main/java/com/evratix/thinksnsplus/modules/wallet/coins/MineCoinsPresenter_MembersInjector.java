/*
 * Fills a MineCoinsPresenter after construction. The context and the base dynamic repository go
 * through shared injector helpers. The user-info, Bn and advert repositories are assigned straight
 * to the presenter's fields. The mapping follows the types: dynamicRepositoryProvider fills
 * mUserInfoRepository, walletRepositoryProvider fills mBnRepository and cacheProvider fills
 * mAdvertRepository.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.app.Application;

import com.evratix.common.mvp.BasePresenterInjector;
import com.evratix.thinksnsplus.base.AppBasePresenterInjector;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BnRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCoinsPresenter_MembersInjector implements MembersInjector<MineCoinsPresenter> {
  /**
   * Five providers, one for each injected dependency; each is read once per injectMembers call.
   */
  private final Provider<Application> contextProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<UserInfoRepository> dynamicRepositoryProvider;
  private final Provider<BnRepository> walletRepositoryProvider;
  private final Provider<AdvertRepository> cacheProvider;

  public MineCoinsPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> dynamicRepositoryProvider,
      Provider<BnRepository> walletRepositoryProvider,
      Provider<AdvertRepository> cacheProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails on the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert walletRepositoryProvider != null;
    this.walletRepositoryProvider = walletRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<MineCoinsPresenter> create(
      Provider<Application> contextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> dynamicRepositoryProvider,
      Provider<BnRepository> walletRepositoryProvider,
      Provider<AdvertRepository> cacheProvider) {
    // The argument order matches the constructor exactly; swapping two same-shaped arguments would
    // not compile, because their types differ.
    return new MineCoinsPresenter_MembersInjector(
        contextProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider,
        walletRepositoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(MineCoinsPresenter instance) {
    // A null presenter fails at once with a NullPointerException, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Steps run in a fixed order: context, then injectMethods, then the base repository, then the
    // three direct field assignments.
    BasePresenterInjector.injectContext(instance, contextProvider);
    BasePresenterInjector.injectMethods(instance);
    AppBasePresenterInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each get is called once per injection, so the presenter keeps whatever instance the provider
    // returns at that moment.
    instance.mUserInfoRepository = dynamicRepositoryProvider.get();
    instance.mBnRepository = walletRepositoryProvider.get();
    instance.mAdvertRepository = cacheProvider.get();
  }
}
