/*
 * Fills a CompleteUserInfoPresenter after construction. PresenterInjector sets the context and
 * runs the setup method, BaseInjector sets the base repository, and then one instance is taken
 * from each provider for the four fields the presenter declares. The constructor stores six
 * providers, and create() is a static shortcut to it. The static inject methods each set a single
 * field and work apart from injectPresenter.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteUserInfoPresenter_MembersInjector implements MembersInjector<CompleteUserInfoPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<ChatDataSource> dataRepositoryProvider;

  private final Provider<UserInfoRepository> accountRepositoryProvider;

  private final Provider<DataRepository> authRepositoryProvider;

  private final Provider<AccountRemoteSource> userDataSourceProvider;

  /**
   * Each provider must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null shows up only when that provider is used.
   */
  public CompleteUserInfoPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ChatDataSource> dataRepositoryProvider,
      Provider<UserInfoRepository> accountRepositoryProvider,
      Provider<DataRepository> authRepositoryProvider,
      Provider<AccountRemoteSource> userDataSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<CompleteUserInfoPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<ChatDataSource> dataRepositoryProvider,
      Provider<UserInfoRepository> accountRepositoryProvider,
      Provider<DataRepository> authRepositoryProvider,
      Provider<AccountRemoteSource> userDataSourceProvider) {
    return new CompleteUserInfoPresenter_MembersInjector(
        applicationProvider,
        baseRepositoryProvider,
        dataRepositoryProvider,
        accountRepositoryProvider,
        authRepositoryProvider,
        userDataSourceProvider);
  }

  @Override
  public void injectMembers(CompleteUserInfoPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Throws NullPointerException for a null presenter before any provider is called.
   */
  public void injectPresenter(CompleteUserInfoPresenter presenter) {
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectContext(presenter, applicationProvider);
    // Runs after the context is set but before the four fields below. On a fresh presenter, the
    // setup step sees dataRepository, accountRepository, authRepository and userDataSource still
    // unset.
    PresenterInjector.injectSetupMethod(presenter);
    BaseInjector.injectRepository(presenter, baseRepositoryProvider);
    // Each provider's get() is called once per injection and nothing is kept in this class, so
    // each presenter gets whatever the providers return at that moment.
    presenter.dataRepository = dataRepositoryProvider.get();
    presenter.accountRepository = accountRepositoryProvider.get();
    presenter.authRepository = authRepositoryProvider.get();
    presenter.userDataSource = userDataSourceProvider.get();
  }

  /**
   * Sets only dataRepository. A null instance throws NullPointerException on the assignment, after
   * get() has already run.
   */
  public static void injectDataRepository(
      CompleteUserInfoPresenter instance, Provider<ChatDataSource> dataRepositoryProvider) {
    instance.dataRepository = dataRepositoryProvider.get();
  }

  /**
   * Sets only accountRepository, with the same get-then-assign order as injectDataRepository.
   */
  public static void injectAccountRepository(
      CompleteUserInfoPresenter instance, Provider<UserInfoRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectAuthRepository(
      CompleteUserInfoPresenter instance, Provider<DataRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectUserDataSource(
      CompleteUserInfoPresenter instance, Provider<AccountRemoteSource> userDataSourceProvider) {
    instance.userDataSource = userDataSourceProvider.get();
  }
}
