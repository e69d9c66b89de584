/*
 * Wires the chapter detail screen's object graph: the application and ServiceManager come from an
 * AppComponent, repositories are built from them, and a single presenter is built from those plus
 * the view that ChapterDetailModule supplies. Builder must get both the module and the
 * AppComponent before build(), which creates the component and fills every provider once. After
 * that, inject() hands the activity its presenter through the activity members injector. All
 * providers are plain fields set only in initialize(), and each is handed to the ones built after
 * it.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChapterDetailComponent implements ChapterDetailComponent {
  private Provider<Application> applicationProvider;
  private MembersInjector<BaseDynamicRepository> repositoryFactory;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<KownledgeRepository> kownledgeRepositoryProvider;
  private MembersInjector<ChapterDetailPresenter> presenterMembersInjector;
  private Provider<ChapterDetailContract.View> viewProvider;
  private Provider<ChapterDetailPresenter> presenterProvider;
  private MembersInjector<ChapterDetailActivity> activityMembersInjector;

  /**
   * Private, so Builder.build() is the only way in, which ensures both inputs were checked first.
   */
  private DaggerChapterDetailComponent(Builder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps must stay in this order: each create() call reads a provider field at that moment, and
   * moving a line above the one that sets its input would pass in null, since fields start as
   * null.
   */
  private void initialize(final Builder builder) {
    // Reads appComponent from the builder when this factory is made, but calls Application() only
    // on each get(), with a null result turned into a NullPointerException.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication();
      }

      public Application provideApplication() {
        return Preconditions.checkNotNull(appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes the application provider set just above, so it must come after it.
    this.repositoryFactory = ApplicationRepositoryFactory.create(this.applicationProvider);

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return provideServiceManager();
      }

      public ServiceManager provideServiceManager() {
        return Preconditions
            .checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dynamic repository needs both the repository members injector and the ServiceManager
    // provider, so it follows both.
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(this.repositoryFactory, this.serviceManagerProvider);

    // The knowledge repository is built from the ServiceManager alone and is not wrapped in
    // DoubleCheck here, so each presenter injection asks it anew.
    this.kownledgeRepositoryProvider = DynamicDataSourceFactory.create(this.serviceManagerProvider);

    this.presenterMembersInjector =
        ChapterDetailPresenter_MembersInjector
            .create(this.applicationProvider, this.baseDynamicRepositoryProvider,
                this.kownledgeRepositoryProvider);

    // The view comes from the module the builder was given; build() has already checked that it is
    // not null.
    this.viewProvider = ChapterDetailViewFactory.create(builder.chapterDetailModule);

    // DoubleCheck caches the first presenter, so every later get() from this component returns
    // that same instance along with the same view.
    this.presenterProvider = DoubleCheck.provider(ChapterDetailPresenterFactory
        .create(this.presenterMembersInjector, this.viewProvider));

    // Built last because it needs the cached presenter provider.
    this.activityMembersInjector =
        ChapterDetailActivity_MembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(ChapterDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Passes the activity to the members injector, which throws NullPointerException when the
   * activity is null.
   */
  public void injectActivity(ChapterDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ChapterDetailModule chapterDetailModule;

    private Builder() {
    }

    /**
     * The module is checked first, so with both inputs missing the message names
     * ChapterDetailModule.
     */
    public ChapterDetailComponent build() {
      if (chapterDetailModule == null) {
        throw new IllegalStateException(
            ChapterDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterDetailComponent(this);
    }

    public Builder chapterDetailModule(ChapterDetailModule module) {
      // A null module is rejected here with a NullPointerException instead of waiting for build();
      // calling this again replaces the earlier module.
      this.chapterDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as the module setter; the last value given is the one build() uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
