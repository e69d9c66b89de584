/*
 * Gives a StickTopPresenter its dependencies, each taken from a Provider. injectMembers first runs
 * the shared presenter setup through PresenterInjector and BaseInjector, then sets the presenter's
 * own three fields. The static inject helpers each set one of those fields on their own, without
 * the shared setup.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a StickTopPresenter; each field gets its value from a Provider,
 * called on every injection.
 */
public final class StickTopMembersInjector implements MembersInjector<StickTopPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Supplies the presenter's dynamicRepository field, even though its type is
   * ReportRepositoryProvider.
   */
  private final Provider<ReportRepositoryProvider> dynamicRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdSource> dataSourceProvider;

  public StickTopMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ReportRepositoryProvider> dynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdSource> dataSourceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // anyway and fails with a NullPointerException at its get() call inside injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so the same null rules apply.
   */
  public static MembersInjector<StickTopPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<ReportRepositoryProvider> dynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AdSource> dataSourceProvider) {
    return new StickTopMembersInjector(applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider, userRepositoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(StickTopPresenter instance) {
    // Rejecting null here means the failure comes with a clear message, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Application, presenter hook and base repository are injected before the subclass fields, so
    // the setup inherited from parent types is done first.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenter(instance);
    BaseInjector.inject(instance, baseDynamicRepositoryProvider);
    // get() runs on every injection, so whether two presenters share a repository instance depends
    // on how the provider is bound.
    instance.dynamicRepository = dynamicRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers skip the null check and the shared setup. A null instance
   * throws a NullPointerException on the field write.
   */
  public static void injectDynamicRepository(StickTopPresenter instance, Provider<ReportRepositoryProvider> dynamicRepositoryProvider) {
    instance.dynamicRepository = dynamicRepositoryProvider.get();
  }

  public static void injectUserRepository(StickTopPresenter instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectDataSource(StickTopPresenter instance, Provider<AdSource> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }
}
