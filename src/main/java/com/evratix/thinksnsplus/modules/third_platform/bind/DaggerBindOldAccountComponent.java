/*
 * Wires the dependency graph for the bind-old-account screen and injects it into
 * BindOldAccountActivity. Builder requires a BindOldAccountServiceModule and an AppComponent
 * before build. initialize creates every provider once, in dependency order. The Application and
 * ServiceManager are read from AppComponent with null checks, twelve local or remote sources are
 * built from the application, and they are combined into a DataRepository. That DataRepository
 * feeds a UserInfoRepository, and these, with the wallet and dynamic repositories, feed the
 * presenter's member injector. The presenter provider is cached per component, so the activity
 * gets one presenter instance.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.FeedSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.ThirdPartyLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.SearchLocalSource;
import com.evratix.thinksnsplus.data.source.local.SearchLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagLocalSource;
import com.evratix.thinksnsplus.data.source.local.TagLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UploadLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletRepository;
import com.evratix.thinksnsplus.data.source.local.WidgetRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.SettingsLocalSource;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.PreferenceLocalSource;
import com.evratix.thinksnsplus.data.source.local.PreferenceLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalRepository;
import com.evratix.thinksnsplus.data.source.local.LocalRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SessionLocalSource;
import com.evratix.thinksnsplus.data.source.local.SessionLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindOldAccountComponent implements BindOldAccountComponent {
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<AccountRemoteSource> userRepositoryProvider;

  private Provider<SessionLocalSource> sessionRepositoryProvider;

  private Provider<UploadLocalSource> uploadRepositoryProvider;

  private Provider<ApiServiceFactory> feedRepositoryProvider;

  private Provider<AdSource> mediaRepositoryProvider;

  private Provider<ThirdPartyLocalSource> thirdPartyRepositoryProvider;

  private Provider<GroupLocalSource> groupRepositoryProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<PreferenceLocalSource> preferenceRepositoryProvider;

  private Provider<TagLocalSource> tagRepositoryProvider;

  private Provider<SearchLocalSource> searchRepositoryProvider;

  private Provider<SettingsLocalSource> settingsRepositoryProvider;

  private MembersInjector<DataRepository> repositoryInjector;

  private Provider<DataRepository> authRepositoryProvider;

  private MembersInjector<UserInfoRepository> repositoryModuleInjector;

  private Provider<UserInfoRepository> repositoryProviderInstance;

  private Provider<WalletRepository> walletRepositoryProvider;

  /**
   * Fills the presenter's fields after it is constructed; it is used by presenterProvider, not
   * called directly by the activity.
   */
  private MembersInjector<BindOldAccountPresenter> presenterInjector;

  private Provider<BindOldAccountContract.View> viewProvider;

  private Provider<BindOldAccountPresenter> presenterProvider;

  private MembersInjector<BindOldAccountActivity> activityInjector;

  /**
   * The target is cast unchecked, so passing anything other than a BindOldAccountActivity throws
   * ClassCastException.
   */
  @Override
  public void inject(Object target) {
    injectActivity((BindOldAccountActivity) target);
  }

  /**
   * Reachable only through Builder.build, which has already ensured that both required modules are
   * set.
   */
  private DaggerBindOldAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters. Each factory receives the current value of the provider fields it
   * depends on, so moving a line above the lines that set its inputs would hand it a null
   * provider.
   */
  private void initialize(final Builder builder) {
          // Captures appComponent once at wiring time. Each get() asks AppComponent again, and
          // checkNotNull throws a NullPointerException with the given message if it returns null.
          this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return applicationInstance();
      }

          public Application applicationInstance() {
              return Preconditions.checkNotNull(
          appComponent.Application(),
                              "Cannot return null from a non-@Nullable component method");
    }
};
        // The injector for BaseDynamicRepository members needs only the application provider.
        this.baseDynamicRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);
        // Follows the same pattern as the application provider above: it delegates to
        // appComponent.serviceManager() on every get() and rejects a null result.
        this.serviceManagerProvider =
        new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return serviceManagerInstance();
      }

          public ServiceManager serviceManagerInstance() {
              return Preconditions.checkNotNull(
          appComponent.serviceManager(),
                              "Cannot return null from a non-@Nullable component method");
    }
};
        // The dynamic repository is built from its member injector plus the ServiceManager, and is
        // later handed to the presenter injector.
        this.baseDynamicRepositoryProvider =
            DynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManagerProvider);
        // Each of these sources is created with MembersInjectors.noOp(), so nothing is injected
        // into them beyond what the factory passes from the application provider.
        this.userRepositoryProvider =
            AccountRemoteSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.sessionRepositoryProvider =
            SessionLocalSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.uploadRepositoryProvider =
            AccountDataSource.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.feedRepositoryProvider =
            FeedSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.mediaRepositoryProvider =
            AdSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.thirdPartyRepositoryProvider =
            AccountFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.groupRepositoryProvider =
            CommentFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.localRepositoryProvider =
            LocalRepositoryFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.preferenceRepositoryProvider =
            PreferenceLocalSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.tagRepositoryProvider =
            TagLocalSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.searchRepositoryProvider =
            SearchLocalSourceFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        this.settingsRepositoryProvider =
            ApiModule.create(
                    MembersInjectors.noOp(), applicationProvider);
        // Combines the application with twelve source providers. The argument order is positional
        // and must match CompositeRepositoryImplFactory.create, since several neighbours could be
        // mistaken for one another by role.
        this.repositoryInjector =
            CompositeRepositoryImplFactory.create(
                    applicationProvider,
                    userRepositoryProvider,
                    sessionRepositoryProvider,
                    uploadRepositoryProvider,
                    feedRepositoryProvider,
                    mediaRepositoryProvider,
                    thirdPartyRepositoryProvider,
                    groupRepositoryProvider,
                    localRepositoryProvider,
                    preferenceRepositoryProvider,
                    tagRepositoryProvider,
                    searchRepositoryProvider,
                    settingsRepositoryProvider);
        // This DataRepository provider is shared, both as the presenter's authRepository and as
        // the input to the UserInfoRepository injector.
        this.authRepositoryProvider =
            CompositeRepositoryDelegateFactory.create(repositoryInjector, serviceManagerProvider);
        // UserInfoRepository members depend on DataRepository, so this line must follow the
        // authRepositoryProvider assignment.
        this.repositoryModuleInjector = CommentRepositoryFactory.create(authRepositoryProvider);
        this.repositoryProviderInstance =
            ChatRepositoryProvider.create(repositoryModuleInjector, serviceManagerProvider);
        // The wallet source is built like the other local sources, with no member injection and
        // only the application.
        this.walletRepositoryProvider =
            WidgetRepositoryFactory.create(
                    MembersInjectors.noOp(), applicationProvider);
        // The order is application, dynamic repository, UserInfoRepository (bindRepository),
        // DataRepository (authRepository), AccountRemoteSource (userRepository) and
        // WalletRepository, matching the parameters of
        // BindOldAccountPresenter_MembersInjector.create.
        this.presenterInjector =
            BindOldAccountPresenter_MembersInjector.create(
                    applicationProvider,
                    baseDynamicRepositoryProvider,
                    repositoryProviderInstance,
                    authRepositoryProvider,
                    userRepositoryProvider,
                    walletRepositoryProvider);
        // The view comes from the service module supplied to the Builder, which is why build
        // rejects a missing serviceModule.
        this.viewProvider =
            BindOldAccountViewFactory.create(builder.serviceModule);
        // DoubleCheck.provider creates the presenter on the first get() and returns that same
        // instance afterwards, so the component holds a single presenter even if get() is called
        // from several threads.
        this.presenterProvider =
            DoubleCheck.provider(
                BindOldAccountPresenterProvider.create(presenterInjector, viewProvider));
        // The activity receives the presenter through the cached provider above.
        this.activityInjector = ActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Entry point reached through inject(Object), after the cast.
   */
  public void injectActivity(BindOldAccountActivity activity) {
        activityInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build; the order of the calls does not matter.
   */
  public static final class Builder {
        private BindOldAccountServiceModule serviceModule;
    private AppComponent appComponent;

    private Builder() {
  }

        /**
         * Throws IllegalStateException naming the missing type. The serviceModule check runs
         * first, so it is reported when both are absent.
         */
        public BindOldAccountComponent build() {
        if (serviceModule == null) {
              throw new IllegalStateException(BindOldAccountServiceModule.class.getCanonicalName() + " must be set");
        }
        if (appComponent == null) {
              throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerBindOldAccountComponent(this);
  }

        /**
         * A null argument throws at once from checkNotNull, not later in build; returning this
         * allows chained calls.
         */
        public Builder setServiceModule(BindOldAccountServiceModule serviceModule) {
        this.serviceModule = Preconditions.checkNotNull(serviceModule);
        return this;
  }

        /**
         * The AppComponent is kept and read only during initialize, by the application and
         * ServiceManager providers.
         */
        public Builder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
  }
}
}
