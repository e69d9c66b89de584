/*
 * Fills the injected fields of a WithdrawPresenter from three providers: the application, which
 * supplies context and setup, the dynamic repository and the wallet repository. injectMembers and
 * injectFields do the same work, while the static injectRepository sets only the wallet repository
 * field.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawPresenterMembersInjector
    implements MembersInjector<WithdrawPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<WalletRepository> withDrawRepositoryProvider;

  @Override
  public void injectMembers(WithdrawPresenter instance) {
    injectFields(instance);
  }

  public WithdrawPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WalletRepository> withDrawRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // throws NullPointerException at its first get() in injectFields.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert withDrawRepositoryProvider != null;
    this.withDrawRepositoryProvider = withDrawRepositoryProvider;
  }

  public static MembersInjector<WithdrawPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<WalletRepository> withDrawRepositoryProvider) {
    return new WithdrawPresenterMembersInjector(
        applicationProvider, dynamicRepositoryProvider, withDrawRepositoryProvider);
  }

  /**
   * A null instance is rejected before any provider is asked. The steps then run in a fixed order:
   * context, setup, dynamic repository, wallet repository, with one get() per provider on each
   * call.
   */
  public void injectFields(WithdrawPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectContext(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    instance.withDrawRepository = withDrawRepositoryProvider.get();
  }

  /**
   * Sets only withDrawRepository and leaves context, setup and the dynamic repository as they are.
   */
  public static void injectRepository(
      WithdrawPresenter instance, Provider<WalletRepository> withDrawRepositoryProvider) {
    instance.withDrawRepository = withDrawRepositoryProvider.get();
  }
}
