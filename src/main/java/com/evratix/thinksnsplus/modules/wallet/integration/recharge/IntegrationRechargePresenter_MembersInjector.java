/*
 * Fills the injected fields of an IntegrationRechargePresenter from four providers held since
 * construction. injectMembers first sets the Application and the base fields through
 * PresenterInjector. It then sets the base dynamic repository through BaseInjector and finally
 * assigns the wallet and user info repositories directly. get() is called on each provider every
 * time injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_MembersInjector
    implements MembersInjector<IntegrationRechargePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public IntegrationRechargePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // These asserts run only when assertions are enabled; create passes its arguments straight to
    // this constructor without its own checks.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert walletRepositoryProvider != null;
    this.walletRepositoryProvider = walletRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<IntegrationRechargePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new IntegrationRechargePresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, walletRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(IntegrationRechargePresenter instance) {
    // A null instance fails here with an explicit message rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before injectBaseFields and the repository assignments; keep this order when adding
    // fields.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectBaseFields(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Direct assignment requires walletRepository and userInfoRepository to be non-private fields
    // reachable from this package.
    instance.walletRepository = walletRepositoryProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }
}
