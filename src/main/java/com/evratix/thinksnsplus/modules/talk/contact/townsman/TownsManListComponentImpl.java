/*
 * Wires the town-list screen's objects together with Dagger. A Builder collects a
 * TownsManListModule and an AppComponent, and the constructor runs initialize once. initialize
 * chains providers from the app's Application and ServiceManager through the repositories up to
 * the presenter and fragment injectors. After that the only entry point is inject, which fills a
 * TownsManListFragment's presenter field. No provider here is wrapped in a cache, so each fragment
 * injection asks TownsManListPresenterFactory for a newly built presenter, which pulls its
 * dependencies from the providers set up below.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBBFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBI;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBIFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBNFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryNFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryPFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryTFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryX;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryXFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryYFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactoryFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TownsManListComponentImpl implements TownsManListComponent {
  /**
   * Reads the Application from the AppComponent on every get(); many factories below take it, so
   * it is assigned first.
   */
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Holds a BaseDynamicRepository provider; the presenter injector receives it as the base dynamic
   * repository, while the presenter's own friendRepository field comes from
   * userInfoRepositoryProvider instead.
   */
  private Provider<BaseDynamicRepository> friendRepositoryProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<ApiServiceFactoryY> apiServiceFactoryYProvider;

  private Provider<ApiServiceFactoryBN> apiServiceFactoryBNProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<ApiServiceFactoryX> apiServiceFactoryXProvider;

  private Provider<ApiServiceFactoryK> apiServiceFactoryKProvider;

  private Provider<CommentFactory> commentFactoryProvider;

  private Provider<ApiServiceFactoryT> apiServiceFactoryTProvider;

  private Provider<ApiServiceFactoryP> apiServiceFactoryPProvider;

  private Provider<ApiServiceFactoryBI> apiServiceFactoryBIProvider;

  private Provider<ApiServiceFactoryBB> apiServiceFactoryBBProvider;

  private Provider<ApiServiceFactoryN> apiServiceFactoryNProvider;

  private MembersInjector<DataRepository> dataRepositoryMembersInjector;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<TownsManListPresenter> presenterMembersInjector;

  private Provider<TownsManListContract.View> viewProvider;

  private Provider<TownsManListPresenter> presenterProvider;

  private MembersInjector<TownsManListFragment> fragmentMembersInjector;

  /**
   * The assert runs only when Java assertions are enabled; build() has already checked both
   * Builder fields, so initialize can read them without further checks.
   */
  private TownsManListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory keeps the provider references passed to it at
   * creation. A provider must therefore be assigned before any line that passes it on. Moving a
   * line above its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    // Adapter over the AppComponent: get() asks the component on each call instead of keeping the
    // result, and a null answer becomes a NullPointerException carrying the given message.
    this.application =
        new Factory<Application>() {
          // Copied from the builder when the adapter is created, so a later call to the Builder's
          // appComponent setter does not change what this provider reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(application);
    // Same pattern as application, for the ServiceManager that all three repository factories
    // below take as their second argument.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return provideServiceManager();
          }

          public ServiceManager provideServiceManager() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.friendRepositoryProvider =
        BaseDynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // The noOp members injectors inject nothing into these sources; each one is built from the
    // Application alone.
    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(
            MembersInjectors.<AccountRemoteSource>noOp(), application);
    this.apiServiceFactoryYProvider =
        ApiServiceFactoryYFactory.create(
            MembersInjectors.<ApiServiceFactoryY>noOp(), application);
    this.apiServiceFactoryBNProvider =
        ApiServiceFactoryBNFactory.create(
            MembersInjectors.<ApiServiceFactoryBN>noOp(), application);
    this.apiServiceFactoryProvider =
        ApiServiceFactoryFactory.create(
            MembersInjectors.<ApiServiceFactory>noOp(), application);
    this.apiServiceFactoryXProvider =
        ApiServiceFactoryXFactory.create(
            MembersInjectors.<ApiServiceFactoryX>noOp(), application);
    // Built by AccountFactory.create, yet typed as a provider of ApiServiceFactoryK, the type
    // DataRepositoryMembersInjector expects in this position.
    this.apiServiceFactoryKProvider =
        AccountFactory.create(
            MembersInjectors.<ApiServiceFactoryK>noOp(), application);
    this.commentFactoryProvider =
        CommentFactoryFactory.create(
            MembersInjectors.<CommentFactory>noOp(), application);
    this.apiServiceFactoryTProvider =
        ApiServiceFactoryTFactory.create(
            MembersInjectors.<ApiServiceFactoryT>noOp(), application);
    this.apiServiceFactoryPProvider =
        ApiServiceFactoryPFactory.create(
            MembersInjectors.<ApiServiceFactoryP>noOp(), application);
    this.apiServiceFactoryBIProvider =
        ApiServiceFactoryBIFactory.create(
            MembersInjectors.<ApiServiceFactoryBI>noOp(), application);
    this.apiServiceFactoryBBProvider =
        ApiServiceFactoryBBFactory.create(
            MembersInjectors.<ApiServiceFactoryBB>noOp(), application);
    this.apiServiceFactoryNProvider =
        ApiServiceFactoryNFactory.create(
            MembersInjectors.<ApiServiceFactoryN>noOp(), application);
    // DataRepository's members come from the Application and the twelve sources above, passed by
    // position. Each argument has its own type, so a reordering would not compile.
    this.dataRepositoryMembersInjector =
        DataRepositoryMembersInjector.create(
            application,
            accountRemoteSourceProvider,
            apiServiceFactoryYProvider,
            apiServiceFactoryBNProvider,
            apiServiceFactoryProvider,
            apiServiceFactoryXProvider,
            apiServiceFactoryKProvider,
            commentFactoryProvider,
            apiServiceFactoryTProvider,
            apiServiceFactoryPProvider,
            apiServiceFactoryBIProvider,
            apiServiceFactoryBBProvider,
            apiServiceFactoryNProvider);
    this.dataRepositoryProvider =
        DataRepositoryFactory.create(
            dataRepositoryMembersInjector, serviceManagerProvider);
    // UserInfoRepository's members come from dataRepositoryProvider, so its injection depends on
    // the whole DataRepository chain built above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepositoryMembersInjector.create(dataRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The presenter injector takes four providers: the Application, the BaseDynamicRepository, the
    // UserInfoRepository for its friendRepository field, and the AccountRemoteSource for its
    // userInfoCache field.
    this.presenterMembersInjector =
        TownsManListPresenterMembersInjector.create(
            application,
            friendRepositoryProvider,
            userInfoRepositoryProvider,
            accountRemoteSourceProvider);
    // The view comes from the module the Builder requires, so every presenter built here is bound
    // to the view object that was passed when that module was constructed.
    this.viewProvider = TownsManListViewFactory.create(builder.module);
    this.presenterProvider =
        TownsManListPresenterFactory.create(
            presenterMembersInjector, viewProvider);
    // Assigned last because it needs presenterProvider; inject() depends on it, and it is set by
    // the time the constructor returns.
    this.fragmentMembersInjector =
        TownsManListFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Call this once the fragment exists and before the fragment reads its presenter; each call
   * replaces that field with a newly built presenter.
   */
  @Override
  public void inject(TownsManListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(), because neither value has a default.
   */
  public static final class Builder {
    private TownsManListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module before appComponent and throws IllegalStateException naming the first unset
     * one. For example, a builder with only appComponent set reports TownsManListModule's
     * canonical name.
     */
    public TownsManListComponent build() {
      if (module == null) {
        throw new IllegalStateException(TownsManListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TownsManListComponentImpl(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build()'s null checks only catch
     * a setter that was never called. Calling a setter again replaces the earlier value.
     */
    public Builder module(TownsManListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
