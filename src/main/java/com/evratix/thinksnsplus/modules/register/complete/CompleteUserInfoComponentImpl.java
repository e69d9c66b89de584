/*
 * Builds the object graph for the complete-user-info screen. A Builder collects a
 * CompleteUserInfoModule and an AppComponent, build() checks that both are set, and initialize()
 * wires providers in one pass: from the Application and ServiceManager exposed by AppComponent,
 * through the local sources and repositories, to the presenter and finally the activity injector.
 * Each field is assigned once in initialize() and only read afterwards. The order of assignments
 * matters because each provider is built from ones assigned above it. After construction, inject()
 * is the only entry point, and it fills the activity's presenter.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthInfoSource;
import com.evratix.thinksnsplus.data.source.local.AuthInfoSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatSource;
import com.evratix.thinksnsplus.data.source.local.ChatSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommonSource;
import com.evratix.thinksnsplus.data.source.local.CommonSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicSource;
import com.evratix.thinksnsplus.data.source.local.DynamicSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FileSource;
import com.evratix.thinksnsplus.data.source.local.FileSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ImSource;
import com.evratix.thinksnsplus.data.source.local.ImSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ShopSource;
import com.evratix.thinksnsplus.data.source.local.ShopSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TaskSource;
import com.evratix.thinksnsplus.data.source.local.TaskSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteUserInfoComponentImpl implements CompleteUserInfoComponent {
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseRepository;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<ChatDataSource> imRepository;

  private Provider<AccountRemoteSource> userDao;

  private Provider<AuthInfoSource> authInfoSource;

  private Provider<ChatSource> chatSource;

  private Provider<ApiServiceFactory> accountSource;

  private Provider<AdSource> userSource;

  private Provider<AccountFactory> walletSource;

  private Provider<DynamicSource> dynamicSource;

  private Provider<TaskSource> taskSource;

  private Provider<ShopSource> shopSource;

  private Provider<ImSource> imSource;

  private Provider<FileSource> fileSource;

  private Provider<CommonSource> commonSource;

  private MembersInjector<DataRepository> repositoryFactory;

  private Provider<DataRepository> authRepository;

  private MembersInjector<UserInfoRepository> accountRepositoryFactory;

  private Provider<UserInfoRepository> accountRepository;

  private MembersInjector<CompleteUserInfoPresenter> moduleProvider;

  private Provider<CompleteUserInfoContract.View> viewProvider;

  private Provider<CompleteUserInfoPresenter> presenterProvider;

  private MembersInjector<CompleteUserInfoActivity> activityInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or app component.
   */
  private CompleteUserInfoComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts AppComponent.Application() into a Provider. Each get() asks the app component again
    // and throws NullPointerException with the given message if it returns null.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Injects the Application into a BaseDynamicRepository; the dynamicRepository factory below
    // depends on it, so this line must come first.
    this.baseRepository = BaseDynamicRepository_MembersInjector.create(application);
    // Same adapter pattern as application: ServiceManager is fetched from the app component on
    // each get() and null is rejected.
    this.serviceManager =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only presenterProvider below is wrapped in DoubleCheck; none of the repository and source
    // providers assigned here is cached by this component.
    this.dynamicRepository = BaseDynamicRepository_Factory.create(baseRepository, serviceManager);
    this.imRepository = ChatDataSource_Factory.create(serviceManager);
    // Each local source gets a no-op members injector, so the Application provider passed to its
    // factory is its only input.
    this.userDao = AccountRemoteSource_Factory.create(MembersInjectors.noOp(), application);
    this.authInfoSource = AuthInfoSource_Factory.create(MembersInjectors.noOp(),
        application);
    this.chatSource = ChatSource_Factory.create(MembersInjectors.noOp(), application);
    this.accountSource = ApiServiceFactory_Factory.create(MembersInjectors.noOp(), application);
    this.userSource = AdSource_Factory.create(MembersInjectors.noOp(), application);
    this.walletSource = AccountFactory_Factory.create(MembersInjectors.noOp(),
        application);
    this.dynamicSource = DynamicSource_Factory.create(MembersInjectors.noOp(), application);
    this.taskSource = TaskSource_Factory.create(MembersInjectors.noOp(), application);
    this.shopSource = ShopSource_Factory.create(MembersInjectors.noOp(), application);
    this.imSource = ImSource_Factory.create(MembersInjectors.noOp(), application);
    this.fileSource = FileSource_Factory.create(MembersInjectors.noOp(), application);
    this.commonSource = CommonSource_Factory.create(MembersInjectors.noOp(), application);
    // DataRepository takes the Application and all twelve local sources as injected members, so
    // every source provider above must be assigned before this line.
    this.repositoryFactory =
        DataRepository_MembersInjector.create(application, userDao, authInfoSource, chatSource,
            accountSource, userSource, walletSource, dynamicSource, taskSource, shopSource,
            imSource, fileSource, commonSource);
    // authRepository is the DataRepository provider. It feeds both the UserInfoRepository injector
    // on the next line and the presenter's injector.
    this.authRepository = DataRepository_Factory.create(repositoryFactory, serviceManager);
    this.accountRepositoryFactory = UserInfoRepository_MembersInjector.create(authRepository);
    this.accountRepository = UserInfoRepository_Factory.create(accountRepositoryFactory, serviceManager);
    // The presenter's members injector. Arguments follow its constructor order: application, base
    // repository, chat data source, user info repository, data repository, account remote source.
    this.moduleProvider = CompleteUserInfoPresenter_MembersInjector.create(application,
        dynamicRepository, imRepository, accountRepository, authRepository, userDao);
    // builder.module is non-null because build() checked it. A null view inside the module only
    // fails when get() is called.
    this.viewProvider = CompleteUserInfoModule_ProvideViewFactory.create(builder.module);
    // DoubleCheck keeps the first presenter it builds, so every later get() on this component,
    // including repeated inject() calls, returns that same instance.
    this.presenterProvider = DoubleCheck.provider(CompleteUserInfoPresenter_Factory.create(moduleProvider, viewProvider));
    // Built last because it needs the cached presenter provider.
    this.activityInjector = CompleteUserInfoActivity_MembersInjector.create(presenterProvider);
  }


  /**
   * Valid only on a component from build(). A null activity makes the injector throw
   * NullPointerException.
   */
  @Override
  public void inject(CompleteUserInfoActivity activity) {
    activityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Both setters return this so calls can be chained before
   * build().
   */
  public static final class Builder {
    private CompleteUserInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. If either is missing, build() throws
     * IllegalStateException naming that type's canonical class.
     */
    public CompleteUserInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(CompleteUserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CompleteUserInfoComponentImpl(this);
    }

    /**
     * Null is refused at once by Preconditions.checkNotNull, so build() sees null only when a
     * setter was never called.
     */
    public Builder setModule(CompleteUserInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
