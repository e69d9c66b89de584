/*
 * Fills in the dependencies of a BlackListPresenter from four providers supplied at creation.
 * injectMembers first runs the shared presenter and base helpers for the application, method
 * injection and dynamic repository. It then sets the presenter's own dataSource and userRepository
 * fields. Each static helper sets only one of those two fields.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListFragment_MembersInjector implements MembersInjector<BlackListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<CommentRepositoryFactory> dataSourceProvider;

  private final Provider<UserInfoRepository> userRepositoryProvider;

  public BlackListFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<CommentRepositoryFactory> dataSourceProvider,
      Provider<UserInfoRepository> userRepositoryProvider) {
    // A Java assert only checks when assertions are enabled, so otherwise a null provider is
    // stored and fails at its first use.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Only wraps the four providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<BlackListPresenter> createMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<CommentRepositoryFactory> dataSourceProvider,
      Provider<UserInfoRepository> userRepositoryProvider) {
    return new BlackListFragment_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, dataSourceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BlackListPresenter instance) {
    // A null instance is rejected with an explicit message before any helper or field write
    // touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers for the base members run first, then the presenter's own two fields. Each field is
    // read with its own get() call, so whether instances are shared depends on those providers.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    instance.dataSource = dataSourceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets dataSource alone; userRepository and the inherited members are left as they are.
   */
  public static void injectDataSource(
      BlackListPresenter instance, Provider<CommentRepositoryFactory> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectUserRepository(
      BlackListPresenter instance, Provider<UserInfoRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
