/*
 * Builds the object graph that fills an IntegrationRechargeActivity from an
 * IntegrationRechargeModule and an AppComponent, both of which build() requires before it
 * constructs the component. The private constructor runs initialize once, and initialize wires
 * every provider. Its chain starts from the Application and ServiceManager supplied by the
 * AppComponent and runs through a set of local sources, a composite DataRepository, then
 * UserInfoRepository and WalletRepository, to the presenter's members injector, and ends with the
 * view, presenter and activity injectors. Each assignment reads fields set above it, so reordering
 * them passes a still-null field into a factory. inject hands the activity to the last injector in
 * that chain.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCacheSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiLocalSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DiggLocalSource;
import com.evratix.thinksnsplus.data.source.local.DiggLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserLocalSourceFactory;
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
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIntegrationRechargeComponent implements IntegrationRechargeComponent {
  // Each repository type has a pair: a members injector that fills an instance's fields, and a
  // provider whose factory receives that injector together with serviceManagerProvider.
  private MembersInjector<DataRepository> repositoryMembersInjector;

  private Provider<DataRepository> repositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<WalletRepository> walletRepositoryMembersInjector;

  private Provider<WalletRepository> walletRepositoryProvider;

  private MembersInjector<IntegrationRechargePresenter> presenterMembersInjector;

  // Comes from the module held by the builder; presenterProvider combines it with
  // presenterMembersInjector.
  private Provider<IntegrationRechargeContract.View> viewProvider;

  private Provider<IntegrationRechargePresenter> presenterProvider;

  private MembersInjector<IntegrationRechargeActivity> activityMembersInjector;

  // This and serviceManagerProvider are the only providers that read from the AppComponent; every
  // provider built in initialize except viewProvider is derived from one or both of them.
  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  // Each of the twelve source providers below is built from a no-op members injector and
  // applicationProvider alone.
  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<AccountCacheSource> accountCacheSourceProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<FollowLocalSource> followLocalSourceProvider;

  private Provider<DiggLocalSource> diggLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<MessageLocalSource> messageLocalSourceProvider;

  private Provider<ApiLocalSource> apiLocalSourceProvider;

  private DaggerIntegrationRechargeComponent(Builder builder) {
    // build() is the only caller and passes its own builder, so this assert, which runs only when
    // assertions are enabled, cannot fail through the public API.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures builder.appComponent in its own field when it is created, and
    // each get() calls Application() again; a null result throws NullPointerException with the
    // given message instead of being handed to a consumer.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The base dynamic repository's injector needs only the Application, so it can be created
    // before the ServiceManager provider that the repository provider also takes.
    this.baseDynamicRepositoryMembersInjector =
        ApplicationRepositoryFactory.create(applicationProvider);
    // Same pattern as applicationProvider: the captured AppComponent is asked on every get(), and
    // null is rejected.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // The no-op injectors leave these sources without any field injection, so everything they
    // receive comes through the factory arguments.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), applicationProvider);
    this.dynamicLocalSourceProvider =
        DynamicLocalSourceFactory.create(
            MembersInjectors.<DynamicLocalSource>noOp(), applicationProvider);
    this.accountCacheSourceProvider =
        AccountDataSource.create(
            MembersInjectors.<AccountCacheSource>noOp(), applicationProvider);
    this.adSourceProvider =
        AdSourceFactory.create(
            MembersInjectors.<AdSource>noOp(), applicationProvider);
    this.userLocalSourceProvider =
        UserLocalSourceFactory.create(
            MembersInjectors.<UserLocalSource>noOp(), applicationProvider);
    this.accountLocalSourceProvider =
        AccountFactory.create(
            MembersInjectors.<AccountLocalSource>noOp(), applicationProvider);
    this.commentLocalSourceProvider =
        CommentFactory.create(
            MembersInjectors.<CommentLocalSource>noOp(), applicationProvider);
    this.followLocalSourceProvider =
        FollowLocalSourceFactory.create(
            MembersInjectors.<FollowLocalSource>noOp(), applicationProvider);
    this.diggLocalSourceProvider =
        DiggLocalSourceFactory.create(
            MembersInjectors.<DiggLocalSource>noOp(), applicationProvider);
    this.topicLocalSourceProvider =
        TopicLocalSourceFactory.create(
            MembersInjectors.<TopicLocalSource>noOp(), applicationProvider);
    this.messageLocalSourceProvider =
        MessageLocalSourceFactory.create(
            MembersInjectors.<MessageLocalSource>noOp(), applicationProvider);
    this.apiLocalSourceProvider =
        ApiModule.create(
            MembersInjectors.<ApiLocalSource>noOp(), applicationProvider);
    // Takes the Application and all twelve source providers assigned above (thirteen arguments),
    // which is why every source provider must be assigned before this line.
    this.repositoryMembersInjector =
        CompositeRepositoryImplFactory.create(
            applicationProvider,
            accountRemoteSourceProvider,
            dynamicLocalSourceProvider,
            accountCacheSourceProvider,
            adSourceProvider,
            userLocalSourceProvider,
            accountLocalSourceProvider,
            commentLocalSourceProvider,
            followLocalSourceProvider,
            diggLocalSourceProvider,
            topicLocalSourceProvider,
            messageLocalSourceProvider,
            apiLocalSourceProvider);
    // repositoryProvider feeds the next injector, so it must exist before
    // userInfoRepositoryMembersInjector is created.
    this.repositoryProvider =
        CompositeRepositoryDelegateFactory.create(
            repositoryMembersInjector, serviceManagerProvider);
    // The repository chain runs DataRepository, then UserInfoRepository, then WalletRepository:
    // each injector takes the provider just assigned above it.
    this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(repositoryProvider);
    this.userInfoRepositoryProvider =
        ChatRepositoryProvider.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.walletRepositoryMembersInjector = WalletRepositoryModule.create(userInfoRepositoryProvider);
    this.walletRepositoryProvider =
        WalletRepositoryFactory.create(
            walletRepositoryMembersInjector, serviceManagerProvider);
    // The presenter's injector receives the same userInfoRepositoryProvider instance that the
    // wallet chain was built on.
    this.presenterMembersInjector =
        IntegrationRechargePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            walletRepositoryProvider,
            userInfoRepositoryProvider);
    // builder.module cannot be null here because build() checks it before the constructor runs.
    this.viewProvider = ViewFactory.create(builder.module);
    this.presenterProvider = PresenterFactory.create(presenterMembersInjector, viewProvider);
    // End of the chain: the activity injector depends only on presenterProvider, which in turn
    // pulls in everything above.
    this.activityMembersInjector = ActivityInjectorFactory.create(presenterProvider);
  }

  @Override
  public void inject(IntegrationRechargeActivity activity) {
    // Delegates fully; what the activity receives depends on presenterProvider, which is consulted
    // through the activity injector on each call.
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private IntegrationRechargeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. The module is checked before the AppComponent, so if both
     * are missing the exception names the module's class.
     */
    public IntegrationRechargeComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            IntegrationRechargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegrationRechargeComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so the only way to reach build() without a
     * module is never to call this; a second call replaces the earlier value.
     */
    public Builder setModule(IntegrationRechargeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as setModule: null is refused here, and build() reports an AppComponent that was
     * never set.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
