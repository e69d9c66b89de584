/*
 * Assembles everything a GalleryPictureFragment needs. The Builder collects a GalleryModule and an
 * AppComponent, and the private constructor wires a graph of providers once, in initialize. inject
 * then hands the fragment a GalleryPresenter pulled through that graph. Application and
 * ServiceManager come from the AppComponent. The Application feeds twelve local sources, which are
 * merged into dataRepositoryProvider and passed through a chain of wrappers ending in
 * repositoryProvider. The presenter is built from that final repository, the module's view and a
 * PresenterDependency, then gets field injection with the Application and a BaseDynamicRepository.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryFactory;
import com.evratix.thinksnsplus.data.source.local.CacheSource;
import com.evratix.thinksnsplus.data.source.local.CacheSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.local.DraftSourceFactory;
import com.evratix.thinksnsplus.data.source.local.HistorySource;
import com.evratix.thinksnsplus.data.source.local.HistorySourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.PresenterDependency;
import com.evratix.thinksnsplus.data.source.local.PresenterDependencyFactory;
import com.evratix.thinksnsplus.data.source.local.ProfileSource;
import com.evratix.thinksnsplus.data.source.local.ProfileSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SettingSource;
import com.evratix.thinksnsplus.data.source.local.SettingSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryLazyFactory;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ShareRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGalleryComponent implements GalleryComponent {
  /**
   * Reads the Application from the AppComponent on every get rather than holding one instance;
   * nearly every other provider here is built on top of it.
   */
  private Provider<Application> application;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * A MembersInjector, not a Provider; its only use is as the first input of
   * DynamicRepositoryFactory when baseDynamicRepositoryProvider is built.
   */
  private MembersInjector<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<GalleryPresenter> presenterMembersInjector;

  private Provider<GalleryConstract.View> viewProvider;

  private Provider<PresenterDependency> presenterDependencyProvider;

  private Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private Provider<AdSource> adSourceProvider;

  private Provider<SettingSource> settingSourceProvider;

  private Provider<CommentSource> commentSourceProvider;

  private Provider<ProfileSource> profileSourceProvider;

  private Provider<CacheSource> cacheSourceProvider;

  private Provider<HistorySource> historySourceProvider;

  private Provider<DraftSource> draftSourceProvider;

  private Provider<NoticeSource> noticeSourceProvider;

  /**
   * From here down, each MembersInjector is followed by a Provider built from it. Each injector
   * after the first is built from the Provider just before it, which links dataRepositoryProvider
   * through to repositoryProvider.
   */
  private MembersInjector<DataRepository> dataRepositoryProvider;

  private Provider<DataRepository> dataRepositoryProvider2;

  private MembersInjector<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider2;

  private MembersInjector<ReportRepositoryProvider> reportRepositoryProvider;

  private Provider<ReportRepositoryProvider> repositoryProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryPictureFragment> fragmentMembersInjector;

  /**
   * Only Builder.build calls this, after checking both inputs are set; the assert adds a check
   * only when assertions are enabled.
   */
  private DaggerGalleryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements run in dependency order: each provider is assigned before any factory that takes
   * it. The factories receive the field's current value, so moving an assignment later would hand
   * them null.
   */
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Copies the builder's AppComponent when this factory is created, so later calls on the
          // same Builder do not change what this component reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from the AppComponent surfaces here as a NullPointerException at
            // get time, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dynamicRepositoryProvider = ApplicationRepositoryFactory.create(application);

    // Like application, fetches the ServiceManager from the AppComponent on every get and rejects
    // null.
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
        DynamicRepositoryFactory.create(dynamicRepositoryProvider, serviceManagerProvider);

    // Field injection for the presenter uses baseDynamicRepositoryProvider, a separate path from
    // the repository the presenter's constructor receives at galleryPresenterProvider.
    this.presenterMembersInjector =
        GalleryPresenterMembersInjector.create(application, baseDynamicRepositoryProvider);

    this.viewProvider = GalleryViewFactory.create(builder.galleryModule);

    // MembersInjectors.noOp() means these sources get no field injection; each factory receives
    // only the Application. presenterDependencyProvider is used twice: inside the composite
    // repository and directly by the presenter factory.
    this.presenterDependencyProvider =
        PresenterDependencyFactory.create(MembersInjectors.noOp(), application);

    this.accountRemoteSourceProvider =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);

    this.accountDataSourceProvider =
        AccountDataSourceFactory.create(MembersInjectors.noOp(), application);

    this.apiServiceFactoryProvider =
        ApiServiceFactoryFactory.create(MembersInjectors.noOp(), application);

    this.adSourceProvider = AdSourceFactory.create(MembersInjectors.noOp(), application);

    this.settingSourceProvider = SettingSourceFactory.create(MembersInjectors.noOp(), application);

    this.commentSourceProvider = CommentSourceFactory.create(MembersInjectors.noOp(), application);

    this.profileSourceProvider = ProfileSourceFactory.create(MembersInjectors.noOp(), application);

    this.cacheSourceProvider = CacheSourceFactory.create(MembersInjectors.noOp(), application);

    this.historySourceProvider = HistorySourceFactory.create(MembersInjectors.noOp(), application);

    this.draftSourceProvider = DraftSourceFactory.create(MembersInjectors.noOp(), application);

    this.noticeSourceProvider = NoticeSourceFactory.create(MembersInjectors.noOp(), application);

    // Takes the Application plus all twelve source providers above; the arguments are positional,
    // so their order must match CompositeRepositoryImplFactory.create exactly.
    this.dataRepositoryProvider =
        CompositeRepositoryImplFactory.create(
            application,
            accountRemoteSourceProvider,
            presenterDependencyProvider,
            accountDataSourceProvider,
            apiServiceFactoryProvider,
            adSourceProvider,
            settingSourceProvider,
            commentSourceProvider,
            profileSourceProvider,
            cacheSourceProvider,
            historySourceProvider,
            draftSourceProvider,
            noticeSourceProvider);

    // Start of the repository chain: dataRepositoryProvider2, userInfoRepositoryProvider,
    // userInfoRepositoryProvider2, reportRepositoryProvider, repositoryProvider. The
    // ServiceManager is added at this step and at the two later Provider steps.
    this.dataRepositoryProvider2 =
        CompositeRepositoryDelegateFactory.create(dataRepositoryProvider, serviceManagerProvider);

    this.userInfoRepositoryProvider =
        CommentRepositoryFactory.create(dataRepositoryProvider2);

    this.userInfoRepositoryProvider2 =
        ChatRepositoryProvider.create(userInfoRepositoryProvider, serviceManagerProvider);

    this.reportRepositoryProvider =
        ReportRepositoryLazyFactory.create(userInfoRepositoryProvider2);

    this.repositoryProvider =
        ShareRepositoryFactory.create(reportRepositoryProvider, serviceManagerProvider);

    // Each get builds a new presenter from the view, the PresenterDependency and the end of the
    // repository chain, then applies presenterMembersInjector to it.
    this.galleryPresenterProvider =
        GalleryPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            presenterDependencyProvider,
            repositoryProvider);

    this.fragmentMembersInjector =
        GalleryPictureFragmentMembersInjector.create(galleryPresenterProvider);
  }

  @Override
  public void inject(GalleryPictureFragment fragment) {
    // A null fragment throws NullPointerException; each call sets a fresh presenter, because
    // GalleryPresenterFactory constructs one per get.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build; they reject null at once, and calling one twice
   * keeps the last value.
   */
  public static final class Builder {
    private GalleryModule galleryModule;

    private AppComponent appComponent;

    private Builder() {}

    public GalleryComponent build() {
      // The module is checked first, so when both are missing the message names GalleryModule.
      if (galleryModule == null) {
        throw new IllegalStateException(GalleryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryComponent(this);
    }

    public Builder galleryModule(GalleryModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
