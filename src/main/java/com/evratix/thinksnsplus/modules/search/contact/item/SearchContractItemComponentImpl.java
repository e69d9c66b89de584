/*
 * Wires the object graph for the contact search item screen. A Builder collects a
 * SearchContractItemModule and an AppComponent, build checks both, and the constructor runs
 * initialize once to create every provider and injector. Application and ServiceManager come from
 * the AppComponent. The rest are made by create calls that take providers assigned earlier, so the
 * fields form a chain ending in the activity injector. inject only delegates to that injector,
 * which gets a presenter provider whose view comes from the module and whose repositories come
 * from the chain above.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryA;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryQ;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryU;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryZ;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.ContactRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ContactRepositoryMembersInjectorFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory2;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchContractItemComponentImpl implements SearchContractItemComponent {
  /**
   * Every field below is assigned only in initialize and is read afterwards by inject or by
   * providers built from it.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<ApiServiceFactoryY> apiServiceFactoryYProvider;

  private Provider<ApiServiceFactoryBN> apiServiceFactoryBNProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<ApiServiceFactoryK> apiServiceFactoryKProvider;

  private Provider<ApiServiceFactoryC> apiServiceFactoryCProvider;

  private Provider<ApiServiceFactoryT> apiServiceFactoryTProvider;

  private Provider<ApiServiceFactoryP> apiServiceFactoryPProvider;

  private Provider<ApiServiceFactoryBH> apiServiceFactoryBHProvider;

  private Provider<ApiServiceFactoryBB> apiServiceFactoryBBProvider;

  private Provider<ApiServiceFactoryN> apiServiceFactoryNProvider;

  private MembersInjector<DataRepository> dynamicRepositoryMembersInjector;

  private Provider<DataRepository> dynamicRepositoryProvider;

  private MembersInjector<UserInfoRepository> repositoryMembersInjector;

  private Provider<UserInfoRepository> repositoryProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<DynamicRepository> dynamicRepositoryProvider2;

  private Provider<DataSourceRef> dataSourceRefProvider;

  private MembersInjector<MessageConversationRepository> messageConversationRepositoryMembersInjector;

  private Provider<MessageConversationRepository> contactRepositoryProvider;

  private MembersInjector<BaseMessageRepository> userRepositoryMembersInjector;

  private Provider<BaseMessageRepository> userRepositoryProvider;

  private MembersInjector<SearchContractItemPresenter> presenterMembersInjector;

  private Provider<SearchContractItemContract.View> viewProvider;

  private Provider<SearchContractItemPresenter> presenterProvider;

  private MembersInjector<SearchContractItemActivity> activityMembersInjector;

  /**
   * Order matters here because each assignment reads fields set above it, and moving a line above
   * its inputs would hand null to a create call. For example, presenterProvider needs
   * presenterMembersInjector and viewProvider, and presenterMembersInjector needs the repository
   * providers, which in turn need applicationProvider and serviceManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is an anonymous Factory, not a stored value, so each get() asks the AppComponent again,
    // and a null result throws NullPointerException with the message shown.
    this.applicationProvider = new Factory<Application>() {
      // Captures the AppComponent when initialize runs, so later changes to the builder do not
      // reach this factory.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The BaseDynamicRepository injector needs only the Application, and the next step pairs it
    // with serviceManagerProvider.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);

    // Uses the same pattern as applicationProvider. serviceManagerProvider is passed to seven of
    // the create calls below.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // The next twelve providers have the same shape: a no-op members injector plus
    // applicationProvider, which is their only real input.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryYProvider =
        ApiServiceFactoryZ.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBNProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryProvider =
        ApiServiceFactoryA.create(MembersInjectors.noOp(), applicationProvider);

    this.adSourceProvider = ApiServiceFactoryX.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryKProvider =
        AccountFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryCProvider =
        CommentFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryTProvider =
        ApiServiceFactoryU.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryPProvider =
        ApiServiceFactoryQ.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBHProvider =
        ApiServiceFactoryBI.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryBBProvider =
        ApiServiceFactoryBC.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceFactoryNProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);

    // All twelve go, after applicationProvider, into one members injector. Its provider,
    // dynamicRepositoryProvider, then feeds repositoryMembersInjector.
    this.dynamicRepositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            accountRemoteSourceProvider,
            apiServiceFactoryYProvider,
            apiServiceFactoryBNProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            apiServiceFactoryKProvider,
            apiServiceFactoryCProvider,
            apiServiceFactoryTProvider,
            apiServiceFactoryPProvider,
            apiServiceFactoryBHProvider,
            apiServiceFactoryBBProvider,
            apiServiceFactoryNProvider);

    this.dynamicRepositoryProvider =
        CompositeRepositoryDelegateFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);

    // UserInfoRepository is built on top of the DataRepository provider, so this step must follow
    // the twelve-provider block above.
    this.repositoryMembersInjector =
        CommentRepositoryFactory.create(dynamicRepositoryProvider);

    this.repositoryProvider =
        ChatRepositoryProvider.create(repositoryMembersInjector, serviceManagerProvider);

    // The BaseCircleRepository chain needs only the Application plus serviceManagerProvider, so it
    // does not depend on the steps before it.
    this.baseCircleRepositoryMembersInjector =
        DataSourceFactory.create(applicationProvider);

    this.baseCircleRepositoryProvider =
        com.evratix.thinksnsplus.data.source.repository.RepositoryFactory2.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);

    // dynamicRepositoryProvider2 takes serviceManagerProvider and applicationProvider directly,
    // with no members injector step.
    this.dynamicRepositoryProvider2 = ChannelRepository.create(serviceManagerProvider, applicationProvider);

    this.dataSourceRefProvider = DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);

    // This injector and userRepositoryMembersInjector below take the same five providers in the
    // same order, so both repositories are filled from the same providers.
    this.messageConversationRepositoryMembersInjector =
        ContactRepositoryMembersInjectorFactory.create(applicationProvider, repositoryProvider, accountRemoteSourceProvider, dynamicRepositoryProvider2, dataSourceRefProvider);

    // Pairs the injector above with serviceManagerProvider. The result is the provider the
    // presenter uses for mMessageRepository.
    this.contactRepositoryProvider =
        ContactRepositoryFactory.create(messageConversationRepositoryMembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector = GroupRepository.create(applicationProvider, repositoryProvider, accountRemoteSourceProvider, dynamicRepositoryProvider2, dataSourceRefProvider);

    // Pairs the injector above with serviceManagerProvider. The result is the provider the
    // presenter uses for mBaseMessageRepository.
    this.userRepositoryProvider =
        CommentRepository.create(userRepositoryMembersInjector, serviceManagerProvider);

    // The six providers go in the order the presenter injector stores them: Application,
    // BaseDynamicRepository, UserInfoRepository, BaseCircleRepository,
    // MessageConversationRepository and BaseMessageRepository.
    this.presenterMembersInjector =
        SearchContractItemPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, repositoryProvider, baseCircleRepositoryProvider, contactRepositoryProvider, userRepositoryProvider);

    // The view comes from the module held by the builder, which build has already checked is
    // non-null.
    this.viewProvider =
        SearchContractItemView_Factory.create(builder.module);

    this.presenterProvider =
        SearchContractItemPresenter_Factory.create(presenterMembersInjector, viewProvider);

    // This is the last link. The activity injector receives only presenterProvider, and everything
    // else reaches the activity through it.
    this.activityMembersInjector =
        SearchContractItemActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SearchContractItemActivity activity) {
    // A null activity throws NullPointerException from the injector's own check.
    activityMembersInjector.injectMembers(activity);
  }

  private SearchContractItemComponentImpl(Builder builder) {
    // The assert is skipped when assertions are disabled. build is the only caller, and it always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * To use it, set module and appComponent on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SearchContractItemModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public SearchContractItemComponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchContractItemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchContractItemComponentImpl(this);
    }

    /**
     * Null is rejected at set time with NullPointerException, so build only has to catch parts
     * that were never set.
     */
    public Builder module(SearchContractItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Like module, a null AppComponent fails here rather than in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
