/*
 * Fills the injectable fields of a BillPresenter that has already been constructed, in a fixed
 * order. The presenter base's application and injected methods come first, then the base dynamic
 * repository, then the two bill fields, each taken from its Provider at the moment of injection.
 * BillComponentImpl creates this injector through create, passing the recharge-success source and
 * bill repository providers.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPresenterMembersInjector implements MembersInjector<BillPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  /**
   * Feeds the presenter field named billRepository, and the next provider feeds the field named
   * walletRepository.
   */
  private final Provider<RechargeSuccessBeanSource> billDataSource;

  private final Provider<BillRepository> walletRepository;

  public BillPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<RechargeSuccessBeanSource> billDataSource,
      Provider<BillRepository> walletRepository) {
    // These asserts only check anything when JVM assertions are enabled; otherwise a null provider
    // is stored and fails on the first injection.
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert billDataSource != null;
    this.billDataSource = billDataSource;
    assert walletRepository != null;
    this.walletRepository = walletRepository;
  }

  @Override
  public void injectMembers(BillPresenter instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before the subclass fields, so the application is set before
    // injectMethods runs and before either bill field is assigned.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    instance.billRepository = billDataSource.get();
    instance.walletRepository = walletRepository.get();
  }

  public static MembersInjector<BillPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<RechargeSuccessBeanSource> billDataSource,
      Provider<BillRepository> walletRepository) {
    return new BillPresenterMembersInjector(
        application, baseDynamicRepository, billDataSource, walletRepository);
  }

  /**
   * These single-field helpers skip the null check and every base step; injectDataSource sets the
   * billRepository field.
   */
  public static void injectDataSource(
      BillPresenter instance, Provider<RechargeSuccessBeanSource> dataSourceProvider) {
    instance.billRepository = dataSourceProvider.get();
  }

  public static void injectRepository(
      BillPresenter instance, Provider<BillRepository> repositoryProvider) {
    instance.walletRepository = repositoryProvider.get();
  }
}
