/*
 * Fills the injectable fields of an EditGroupNamePresenter from five providers. injectMembers
 * first applies the shared presenter setup for the application and methods, then the base
 * repository, and finally assigns the chat repository, account data source and data source
 * reference directly. The static inject helpers each set a single field for callers that need only
 * that one. Every provider is read at injection time, so the presenter keeps whatever instance
 * each provider returned at that moment.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupNamePresenter_MembersInjector
    implements MembersInjector<EditGroupNamePresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<DataSourceRef> dataSourceRefProvider;

  public EditGroupNamePresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<DataSourceRef> dataSourceRefProvider) {
    // A null provider is rejected here only when assertions are enabled; otherwise it surfaces as
    // a NullPointerException at the first injection.
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert accountDataSourceProvider != null;
    this.accountDataSourceProvider = accountDataSourceProvider;
    assert dataSourceRefProvider != null;
    this.dataSourceRefProvider = dataSourceRefProvider;
  }

  public static MembersInjector<EditGroupNamePresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<DataSourceRef> dataSourceRefProvider) {
    return new EditGroupNamePresenter_MembersInjector(
        application, baseDynamicRepository, chatRepositoryProvider, accountDataSourceProvider,
        dataSourceRefProvider);
  }

  @Override
  public void injectMembers(EditGroupNamePresenter instance) {
    // Fails fast with a descriptive message instead of letting the first helper or field write
    // throw on its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application setup and method injection run before the three fields below are assigned,
    // so anything they do on the instance sees chatRepository, accountDataSource and dataSourceRef
    // not yet set by this call.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    // These fields are written directly, so they must stay visible to this package rather than
    // private.
    instance.chatRepository = chatRepositoryProvider.get();
    instance.accountDataSource = accountDataSourceProvider.get();
    instance.dataSourceRef = dataSourceRefProvider.get();
  }

  /**
   * Reads the provider once and overwrites only chatRepository, leaving every other field as it
   * was.
   */
  public static void injectChatRepository(
      EditGroupNamePresenter instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectAccountDataSource(
      EditGroupNamePresenter instance, Provider<AccountDataSource> accountDataSourceProvider) {
    instance.accountDataSource = accountDataSourceProvider.get();
  }

  public static void injectDataSourceRef(
      EditGroupNamePresenter instance,
      Provider<DataSourceRef> dataSourceRefProvider) {
    instance.dataSourceRef = dataSourceRefProvider.get();
  }
}
