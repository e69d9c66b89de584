/*
 * Fills the injectable fields of a WalletPresenter that has already been constructed. The
 * presenter first goes through the shared base steps: the application, the injected methods and
 * the base dynamic repository. The two wallet fields are set last, each read from its Provider at
 * the moment of injection. The static injectDataSource and injectRepository helpers each set one
 * field on its own and skip the base steps.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenterMembersInjector implements MembersInjector<WalletPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<WalletRepository> dataSource;

  private final Provider<BillRepository> repository;

  public WalletPresenterMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<WalletRepository> dataSource,
      Provider<BillRepository> repository) {
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    // A null presenter is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run before the subclass fields, and injectMethods runs only after the
    // application has been set.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    instance.dataSource = dataSource.get();
    instance.repository = repository.get();
  }

  public static MembersInjector<WalletPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<WalletRepository> dataSource,
      Provider<BillRepository> repository) {
    return new WalletPresenterMembersInjector(
        application, baseDynamicRepository, dataSource, repository);
  }

  /**
   * Unlike injectMembers, these helpers do no null check and skip every base step, so a null
   * instance throws NullPointerException on the assignment.
   */
  public static void injectDataSource(
      WalletPresenter instance, Provider<WalletRepository> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectRepository(
      WalletPresenter instance, Provider<BillRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
