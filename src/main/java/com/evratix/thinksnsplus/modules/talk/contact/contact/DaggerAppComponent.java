/*
 * Component that injects a ContactFragment. The Builder requires a ContactModule and an
 * AppComponent. initialize then wires a chain of providers: application and service manager from
 * the AppComponent, stores and sources built on the application, a data repository, a user
 * repository, the presenter's members injector, and finally the fragment's members injector.
 * inject runs that last injector on a fragment, which asks the chain for a presenter along with
 * its repositories.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataStore;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountStore;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryProvider;
import com.evratix.thinksnsplus.data.source.local.ApiStore;
import com.evratix.thinksnsplus.data.source.local.CacheStore;
import com.evratix.thinksnsplus.data.source.local.CacheStoreFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentStore;
import com.evratix.thinksnsplus.data.source.local.HistoryStore;
import com.evratix.thinksnsplus.data.source.local.HistoryStoreFactory;
import com.evratix.thinksnsplus.data.source.local.MessageStore;
import com.evratix.thinksnsplus.data.source.local.MessageStoreFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeStore;
import com.evratix.thinksnsplus.data.source.local.NoticeStoreFactory;
import com.evratix.thinksnsplus.data.source.local.RecordStore;
import com.evratix.thinksnsplus.data.source.local.RecordStoreFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements ContactComponent {
  /**
   * The providers and injectors below are each assigned once in initialize and are not reassigned
   * afterward.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseRepositoryProvider;

  private Provider<AccountRemoteSource> groupDataSourceProvider;

  private Provider<CacheStore> cacheStoreProvider;

  private Provider<AccountDataStore> accountDataStoreProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<CommentStore> commentStoreProvider;

  private Provider<RecordStore> recordStoreProvider;

  private Provider<HistoryStore> historyStoreProvider;

  private Provider<MessageStore> messageStoreProvider;

  private Provider<NoticeStore> noticeStoreProvider;

  private Provider<ApiStore> apiStoreProvider;

  private MembersInjector<DataRepository> dataRepositoryMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<ContactPresenter> contactPresenterMembersInjector;

  private Provider<ContactContract.View> viewProvider;

  private Provider<ContactPresenter> contactPresenterProvider;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  @Override
  public void inject(ContactFragment contactsFragment) {
    injectContactFragment(contactsFragment);
  }

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    // All wiring is done in the constructor, so a component returned by build is ready to inject
    // immediately.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order: each factory receives providers assigned earlier, so
   * moving a line above one of its inputs would pass a null provider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured once from the builder, and the application is fetched
          // from it anew on each get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            // A null Application from the AppComponent stops injection here with this message.
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {
            // The same null check applies to the service manager.
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseRepositoryProvider =
        DynamicRepositoryFactory.create(baseRepositoryMembersInjector, serviceManagerProvider);
    // The stores and sources from here to apiStoreProvider are all built with a no-op members
    // injector, so only the application provider reaches them.
    this.groupDataSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.cacheStoreProvider =
        CacheStoreFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.accountDataStoreProvider =
        AccountDataSource.create(
            MembersInjectors.noOp(), applicationProvider);
    this.apiServiceFactoryProvider =
        ApiServiceFactoryProvider.create(
            MembersInjectors.noOp(), applicationProvider);
    this.adSourceProvider =
        AdSourceFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.accountStoreProvider =
        AccountFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.commentStoreProvider =
        CommentFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.recordStoreProvider =
        RecordStoreFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.historyStoreProvider =
        HistoryStoreFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.messageStoreProvider =
        MessageStoreFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.noticeStoreProvider =
        NoticeStoreFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.apiStoreProvider =
        ApiModule.create(MembersInjectors.noOp(), applicationProvider);
    // The composite repository's members injector receives the application and every store and
    // source provider created above.
    this.dataRepositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            groupDataSourceProvider,
            cacheStoreProvider,
            accountDataStoreProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            accountStoreProvider,
            commentStoreProvider,
            recordStoreProvider,
            historyStoreProvider,
            messageStoreProvider,
            noticeStoreProvider,
            apiStoreProvider);
    // The data repository is built with the service manager and then injected with the composite
    // members injector.
    this.dataRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(
            dataRepositoryMembersInjector, serviceManagerProvider);
    this.userInfoRepositoryMembersInjector =
        CommentRepositoryFactory.create(dataRepositoryProvider);
    // The user repository provider is built on the data repository provider; its instances become
    // the presenter's contact repository.
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The presenter receives the same groupDataSourceProvider that was given to the composite
    // repository above.
    this.contactPresenterMembersInjector =
        ContactPresenterMembersInjector.create(
            applicationProvider, baseRepositoryProvider, userInfoRepositoryProvider, groupDataSourceProvider);
    // The view comes from the ContactModule given to the builder.
    this.viewProvider = ContactViewFactory.create(builder.contactModule);
    this.contactPresenterProvider =
        ContactPresenterFactory.create(contactPresenterMembersInjector, viewProvider);
    // The fragment injector is last because it depends on the complete presenter chain above it.
    this.contactFragmentMembersInjector =
        ContactFragmentMembersInjector.create(contactPresenterProvider);
  }

  public void injectContactFragment(ContactFragment contactsFragment) {
    // Each injection asks contactPresenterProvider for a presenter, and that factory builds a new
    // one on every call.
    contactFragmentMembersInjector.injectMembers(contactsFragment);
  }

  public static final class Builder {
    private ContactModule contactModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build fails with IllegalStateException when either the module or the AppComponent was not
     * set, naming the missing type.
     */
    public ContactComponent build() {
      if (contactModule == null) {
        throw new IllegalStateException(ContactModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder contactModule(ContactModule contactModule) {
      // Both setters throw at once when given null, so the missing-value checks in build only
      // catch a setter that was never called.
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
