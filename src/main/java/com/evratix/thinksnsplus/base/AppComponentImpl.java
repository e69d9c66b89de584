/*
 * Builds the app's object graph from Dagger providers. A builder collects the application, data,
 * client and image modules, and initialize links them in a chain: the Application feeds a cache
 * file, HTTP cache and OkHttp client. Those, with a base URL and Gson, make one Retrofit, which
 * feeds ten service clients and a ServiceManager that bundles them. Repositories and local data
 * sources are layered on top. The inject overloads hand these providers to members injectors that
 * fill fields of the application, a background task handler and three fragments. The accessors
 * expose the Application, ServiceManager and ImageLoader.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.google.gson.Gson;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.AppModuleApplicationFactory;
import com.evratix.common.dagger.module.ClientModule;
import com.evratix.common.dagger.module.ClientModuleBaseUrlFactory;
import com.evratix.common.dagger.module.ClientModuleCacheFactory;
import com.evratix.common.dagger.module.ClientModuleCacheFileFactory;
import com.evratix.common.dagger.module.ClientModuleGsonFactory;
import com.evratix.common.dagger.module.ClientModuleInterceptorFactory;
import com.evratix.common.dagger.module.ClientModuleOkHttpClientFactory;
import com.evratix.common.dagger.module.ClientModuleRetrofitFactory;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.dagger.module.ImageModuleImageLoaderFactory;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactoryImpl;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAuthSource;
import com.evratix.thinksnsplus.data.source.local.LocalPhotoSource;
import com.evratix.thinksnsplus.data.source.local.LocalSettingSource;
import com.evratix.thinksnsplus.data.source.local.LocalUserSource;
import com.evratix.thinksnsplus.data.source.local.LocalUserSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ShareProviderModule;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletSourceModule;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ServiceManagerFactory;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragmentMembersInjector;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerFactory;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerFragmentMembersInjector;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskFactory;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from builder().build(). Each instance keeps
 * its own DoubleCheck-scoped objects, so two components give two Retrofit, OkHttpClient and
 * ServiceManager instances.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Built from the DynamicRepository and UserInfoRepository providers. Both inject(Object) and
   * injectAppApplication use it.
   */
  private MembersInjector<AppApplication> appInjector;

  /**
   * Takes ten providers from across the graph: the common client, several local sources and
   * several repositories. Only inject(BackgroundTaskHandler) uses it.
   */
  private MembersInjector<BackgroundTaskHandler> backgroundTaskInjector;

  private MembersInjector<FindFragment> findFragmentInjector;

  private MembersInjector<GoodsContainerViewPagerFragment> goodsContainerInjector;

  private MembersInjector<KownledgeContainerViewPagerFragment> kownledgeContainerInjector;

  /**
   * Wrapped in DoubleCheck, so every get() on one component returns the same Application. The
   * cache file, every local source and several repositories read it from here.
   */
  private Provider<Application> applicationProvider;

  private Provider<File> cacheFileProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<HttpUrl> baseUrlProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Single Retrofit shared by all ten service clients. It combines the OkHttpClient (with its
   * cache and interceptor), the base URL and Gson.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Each client provider below wraps a factory over builder.clientModule and retrofitProvider in
   * DoubleCheck, so each service interface is created once per component.
   */
  private Provider<CommonClient> commonClientProvider;

  private Provider<PasswordClient> passwordClientProvider;

  private Provider<UserInfoClient> userInfoClientProvider;

  private Provider<FollowFansClient> followFansClientProvider;

  private Provider<DynamicClient> dynamicClientProvider;

  private Provider<WalletClient> walletClientProvider;

  private Provider<EasemobClient> easemobClientProvider;

  private Provider<CircleClient> circleClientProvider;

  private Provider<ShopClient> shopClientProvider;

  private Provider<KownledgeClient> kownledgeClientProvider;

  /**
   * Bundles the ten clients. Repositories reach the network through it, though the background task
   * injector also takes commonClientProvider directly.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * This provider and the local source and repository providers below are not wrapped in
   * DoubleCheck, so this component caches none of them. Whether get() reuses an instance depends
   * on the provider each create call returns.
   */
  private Provider<DynamicRepository> commonRepositoryProvider;

  private Provider<AccountRemoteSource> localBannerSourceProvider;

  private Provider<LocalUserSource> localUserSourceProvider;

  private Provider<LocalSettingSource> localSettingSourceProvider;

  private Provider<ApiServiceFactory> localChatSourceProvider;

  private Provider<AdSource> localFeedSourceProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<NoticeLocalSource> noticeLocalSourceProvider;

  private Provider<RewardLocalSource> rewardLocalSourceProvider;

  private Provider<CollectLocalSource> collectLocalSourceProvider;

  private Provider<DraftLocalSource> draftLocalSourceProvider;

  /**
   * Each MembersInjector field here and below feeds the Provider declared right after it. This
   * one, together with the ServiceManager provider, builds repositoryProvider.
   */
  private MembersInjector<DataRepository> dataRepositoryProvider;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> userRepositoryFactory;

  private Provider<UserInfoRepository> userRepositoryProvider;

  private Provider<LocalPhotoSource> localGroupSourceProvider;

  private MembersInjector<BaseDynamicRepository> cacheRepositoryInjector;

  private Provider<BaseDynamicRepository> cacheRepositoryProvider;

  private Provider<ChatDataSource> circleRepositoryProvider;

  private Provider<DynamicDataSource> localTagSourceProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private MembersInjector<AdvertRepository> cacheSourceFactory;

  private Provider<AdvertRepository> cacheSourceProvider;

  private Provider<DataSourceRef> dataSourceRefProvider;

  private MembersInjector<BaseMessageRepository> feedRepositoryFactory;

  private Provider<BaseMessageRepository> feedRepositoryProvider;

  private MembersInjector<BaseCircleRepository> noticeRepositoryFactory;

  private Provider<BaseCircleRepository> noticeRepositoryProvider;

  private Provider<GoodsRepository> shopRepositoryProvider;

  private Provider<KownledgeRepository> chatRepositoryProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Java picks this overload only when the argument's static type matches no more specific inject
   * method. The cast is unchecked, so a target that is not an AppApplication fails with
   * ClassCastException.
   */
  @Override
  public void inject(Object target) {
    injectAppApplication((AppApplication) target);
  }

  /**
   * The assert runs only when assertions are enabled. build() has already checked the required
   * modules before calling here.
   */
  private AppComponentImpl(AppComponentBuilder builder) {  assert builder != null;
    initialize(builder);
  }

  /**
   * Set the application, data and image modules, optionally the client module, then call build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: each create call receives the field's current value. A provider must therefore
   * be assigned before any line that passes it on, or the factory would hold null.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.applicationProvider =
        DoubleCheck.provider(AppModuleApplicationFactory.create(builder.applicationModule));
    // The cache file needs the Application and the HTTP cache needs the file, so these lines must
    // keep this order.
    this.cacheFileProvider =
        DoubleCheck.provider(ClientModuleCacheFileFactory.create(builder.dataModule, applicationProvider));
    this.httpCacheProvider =
        DoubleCheck.provider(ClientModuleCacheFactory.create(builder.dataModule, cacheFileProvider));
    this.interceptorProvider =
        DoubleCheck.provider(ClientModuleInterceptorFactory.create(builder.dataModule));
    // The client combines the cache and interceptor. The base URL and Gson do not depend on it and
    // meet it only in the Retrofit factory.
    this.okHttpClientProvider =
        DoubleCheck.provider(ClientModuleOkHttpClientFactory.create(builder.dataModule, httpCacheProvider, interceptorProvider));
    this.baseUrlProvider = DoubleCheck.provider(ClientModuleBaseUrlFactory.create(builder.dataModule));
    this.gsonProvider = DoubleCheck.provider(ClientModuleGsonFactory.create(builder.dataModule));
    // All four inputs come from builder.dataModule. The Retrofit is built on the first get() and
    // then shared.
    this.retrofitProvider =
        DoubleCheck.provider(ClientModuleRetrofitFactory.create(
            builder.dataModule, okHttpClientProvider, baseUrlProvider, gsonProvider));
    // Every client line passes the same retrofitProvider, so all ten services share one
    // OkHttpClient, cache and base URL.
    this.commonClientProvider =
        DoubleCheck.provider(CommonClientFactory.create(builder.clientModule, retrofitProvider));
    this.passwordClientProvider =
        DoubleCheck.provider(PasswordClientFactory.create(builder.clientModule, retrofitProvider));
    this.userInfoClientProvider =
        DoubleCheck.provider(UserInfoClientFactory.create(builder.clientModule, retrofitProvider));
    this.followFansClientProvider =
        DoubleCheck.provider(FollowFansClientFactory.create(builder.clientModule, retrofitProvider));
    this.dynamicClientProvider =
        DoubleCheck.provider(DynamicClientFactory.create(builder.clientModule, retrofitProvider));
    this.walletClientProvider =
        DoubleCheck.provider(WalletClientFactory.create(builder.clientModule, retrofitProvider));
    this.easemobClientProvider =
        DoubleCheck.provider(EasemobClientFactory.create(builder.clientModule, retrofitProvider));
    this.circleClientProvider =
        DoubleCheck.provider(CircleClientFactory.create(builder.clientModule, retrofitProvider));
    this.shopClientProvider =
        DoubleCheck.provider(ShopClientFactory.create(builder.clientModule, retrofitProvider));
    this.kownledgeClientProvider =
        DoubleCheck.provider(KownledgeClientFactory.create(builder.clientModule, retrofitProvider));
    // The ten client types are all different, so swapping two arguments here fails to compile
    // rather than mixing up services.
    this.serviceManagerProvider =
        DoubleCheck.provider(ServiceManagerFactory.create(
            commonClientProvider,
            passwordClientProvider,
            userInfoClientProvider,
            followFansClientProvider,
            dynamicClientProvider,
            walletClientProvider,
            easemobClientProvider,
            circleClientProvider,
            shopClientProvider,
            kownledgeClientProvider));
    // Needs only the ServiceManager and Application. The app injector, the feed injector and the
    // background task injector all reuse this DynamicRepository provider.
    this.commonRepositoryProvider =
        ChannelRepository.create(serviceManagerProvider, applicationProvider);
    // Each local source gets a no-op members injector, so no fields are injected after
    // construction. Its only dependency here is the Application.
    this.localBannerSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localUserSourceProvider =
        LocalUserSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localSettingSourceProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.localChatSourceProvider =
        ApiServiceProviderFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localFeedSourceProvider =
        AdSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountLocalSourceProvider =
        AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentLocalSourceProvider =
        CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicLocalSourceProvider =
        TopicLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeLocalSourceProvider =
        NoticeLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.rewardLocalSourceProvider =
        RewardLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.collectLocalSourceProvider =
        CollectLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.draftLocalSourceProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);
    // Receives the Application and then the twelve local source providers, in the order their
    // fields are declared. It stays a MembersInjector until the next line pairs it with the
    // ServiceManager.
    this.dataRepositoryProvider =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            localBannerSourceProvider,
            localUserSourceProvider,
            localSettingSourceProvider,
            localChatSourceProvider,
            localFeedSourceProvider,
            accountLocalSourceProvider,
            commentLocalSourceProvider,
            topicLocalSourceProvider,
            noticeLocalSourceProvider,
            rewardLocalSourceProvider,
            collectLocalSourceProvider,
            draftLocalSourceProvider);
    this.repositoryProvider =
        CompositeRepositoryDelegateFactory.create(
            dataRepositoryProvider, serviceManagerProvider);
    // DataRepository feeds this injector, which together with the ServiceManager yields
    // UserInfoRepository. That provider then feeds both appInjector and the feed injector.
    this.userRepositoryFactory = CommentRepositoryFactory.create(repositoryProvider);
    this.userRepositoryProvider =
        ChatRepositoryProvider.create(userRepositoryFactory, serviceManagerProvider);
    // Must follow both repository providers it takes, or it would capture null.
    this.appInjector =
        AppRepositoryFactory.create(commonRepositoryProvider, userRepositoryProvider);
    // Consumed only by the background task injector.
    this.localGroupSourceProvider =
        LocalAuthSource.create(MembersInjectors.noOp(), applicationProvider);
    // An injector that needs only the Application, paired with the ServiceManager. Like the
    // ChatDataSource and DynamicDataSource providers after it, this repository is consumed only by
    // the background task injector.
    this.cacheRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);
    this.cacheRepositoryProvider =
        DynamicRepositoryFactory.create(cacheRepositoryInjector, serviceManagerProvider);
    this.circleRepositoryProvider = ChatDataSourceFactory.create(serviceManagerProvider);
    this.localTagSourceProvider =
        DynamicDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Used twice: inside the AdvertRepository chain on the next lines and directly by
    // backgroundTaskInjector.
    this.accountSourceFactoryProvider =
        AccountSourceFactoryImpl.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheSourceFactory = WalletSourceModule.create(accountSourceFactoryProvider);
    this.cacheSourceProvider =
        ShareProviderModule.create(cacheSourceFactory, applicationProvider);
    // Used only by the feed injector built next.
    this.dataSourceRefProvider =
        DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);
    // Takes the Application, UserInfoRepository, AccountRemoteSource, DynamicRepository and
    // DataSourceRef providers, so all five must already be set. Together with the ServiceManager
    // it yields BaseMessageRepository.
    this.feedRepositoryFactory =
        GroupRepository.create(
            applicationProvider,
            userRepositoryProvider,
            localBannerSourceProvider,
            commonRepositoryProvider,
            dataSourceRefProvider);
    this.feedRepositoryProvider =
        CommentRepository.create(feedRepositoryFactory, serviceManagerProvider);
    // Its last argument is the feed repository provider assigned just above, so this must come
    // after it.
    this.backgroundTaskInjector =
        BackgroundTaskFactory.create(
            applicationProvider,
            commonClientProvider,
            localGroupSourceProvider,
            commonRepositoryProvider,
            cacheRepositoryProvider,
            circleRepositoryProvider,
            localTagSourceProvider,
            cacheSourceProvider,
            accountSourceFactoryProvider,
            feedRepositoryProvider);
    // Each of the three fragment injectors takes one repository: BaseCircleRepository for
    // FindFragment, GoodsRepository for GoodsContainerViewPagerFragment and KownledgeRepository
    // for KownledgeContainerViewPagerFragment.
    this.noticeRepositoryFactory = DataSourceFactory.create(applicationProvider);
    this.noticeRepositoryProvider =
        BaseCircleRepositoryFactory.create(noticeRepositoryFactory, serviceManagerProvider);
    this.findFragmentInjector =
        FindFragmentMembersInjector.create(noticeRepositoryProvider);
    this.shopRepositoryProvider =
        GoodsRepositoryFactory.create(serviceManagerProvider);
    this.goodsContainerInjector =
        GoodsContainerFragmentMembersInjector.create(shopRepositoryProvider);
    this.chatRepositoryProvider =
        KownledgeRepositoryFactory.create(serviceManagerProvider);
    this.kownledgeContainerInjector =
        KownledgeContainerFactory.create(chatRepositoryProvider);
    // Depends only on builder.imageModule, so nothing else in the graph constrains where this line
    // goes.
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageModuleImageLoaderFactory.create(builder.imageModule));
  }

  /**
   * Public but not an override. inject(Object) forwards here after its cast.
   */
  public void injectAppApplication(AppApplication app) {
    appInjector.injectMembers(app);
  }

  /**
   * Each overload delegates to the injector built in initialize. Filling the target's fields
   * builds any scoped objects not yet created.
   */
  @Override
  public void inject(BackgroundTaskHandler handler) {
    backgroundTaskInjector.injectMembers(handler);
  }

  @Override
  public void inject(FindFragment fragment) {
    findFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GoodsContainerViewPagerFragment goodsContainerFragment) {
    goodsContainerInjector.injectMembers(goodsContainerFragment);
  }

  @Override
  public void inject(KownledgeContainerViewPagerFragment kownledgeContainerFragment) {
    kownledgeContainerInjector.injectMembers(kownledgeContainerFragment);
  }

  /**
   * These three accessors read DoubleCheck providers, so repeated calls on one component return
   * the same instance.
   */
  @Override
  public Application Application() {
    return applicationProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  /**
   * Holds the modules until build(). The setters reject null and return the builder for chaining,
   * and a second call to a setter keeps the last value.
   */
  public static final class AppComponentBuilder {
    private AppModule applicationModule;

    private ClientModule dataModule;

    private RemoteClientModule clientModule;

    private ImageModule imageModule;

    private AppComponentBuilder() {}

    /**
     * The application, data and image modules are required, and a missing one raises
     * IllegalStateException naming that module's class. If both AppModule and ImageModule are
     * missing, the message names AppModule, because that check runs first.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      // RemoteClientModule has no fields and only calls retrofit.create, so a fresh default
      // instance behaves the same as a supplied one.
      if (clientModule == null) {
        this.clientModule = new RemoteClientModule();
      }
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      // initialize copies the module references into factories once. Changing this builder's
      // setters afterwards does not affect the built component.
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder setApplicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponentBuilder setDataModule(ClientModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public AppComponentBuilder setClientModule(RemoteClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    /**
     * @deprecated this module is ignored; the argument is only checked for null.
     */
    @Deprecated
    public AppComponentBuilder setDeprecatedModule(DeprecatedAppModule deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    public AppComponentBuilder setImageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
