/*
 * Wires the chapter list's object graph for a ChapterListFragment: the application and
 * ServiceManager come from an AppComponent, both repositories are built from them, and one cached
 * presenter is built from those and the view that ChapterListModule supplies. Builder must be
 * given the module and the AppComponent before build(), which runs initialize() once to fill every
 * provider field in dependency order. inject() then writes the presenter into the fragment through
 * the fragment members injector.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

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

public final class DaggerChapterListPresenterComponent implements ChapterListPresenterComponent {
  private Provider<Application> applicationProvider;
  private MembersInjector<BaseDynamicRepository> repositoryFactory;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<KownledgeRepository> kownledgeRepositoryProvider;
  private MembersInjector<ChapterListPresenter> presenterMembersInjector;
  private Provider<ChapterListContract.View> viewProvider;
  private Provider<ChapterListPresenter> presenterProvider;
  private MembersInjector<ChapterListFragment> activityMembersInjector;

  /**
   * Only Builder.build() calls this, after checking both inputs.
   */
  private DaggerChapterListPresenterComponent(Builder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order: each create() copies the current value of the fields it uses, and a provider
   * used before its line has run is still null, which breaks later injection.
   */
  private void initialize(final Builder builder) {
    // Captures the builder's appComponent when made; Application() is called on every get(), and a
    // null result throws NullPointerException with this message.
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

    // Depends on the application provider set just above.
    this.repositoryFactory = ApplicationRepositoryFactory.create(this.applicationProvider);

    // Same capture and null check as the application factory, here for ServiceManager.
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

    // Needs both the repository members injector and the ServiceManager provider, so it must
    // follow them.
    this.baseDynamicRepositoryProvider =
        DynamicRepositoryFactory.create(this.repositoryFactory, this.serviceManagerProvider);

    // Not wrapped in DoubleCheck, so each presenter injection asks for a knowledge repository
    // again.
    this.kownledgeRepositoryProvider = DynamicDataSourceFactory.create(this.serviceManagerProvider);

    this.presenterMembersInjector =
        ChapterListPresenter_MembersInjector
            .create(this.applicationProvider, this.baseDynamicRepositoryProvider,
                this.kownledgeRepositoryProvider);

    // build() has already ensured the module is set, so the view factory never gets a null module.
    this.viewProvider = ChapterListViewFactory.create(builder.chapterListModule);

    // DoubleCheck keeps the first presenter, so each fragment injected by this component gets the
    // same presenter and view.
    this.presenterProvider =
        DoubleCheck.provider(ChapterListPresenterFactory
            .create(this.presenterMembersInjector, this.viewProvider));

    // Built last because it needs the cached presenter provider.
    this.activityMembersInjector =
        ChapterListActivity_MembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(ChapterListFragment fragment) {
    injectActivity(fragment);
  }

  /**
   * Forwards the fragment, and the injector throws NullPointerException when it is null.
   */
  public void injectActivity(ChapterListFragment fragment) {
    activityMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChapterListModule chapterListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so with neither set the message names
     * ChapterListModule.
     */
    public ChapterListPresenterComponent build() {
      if (chapterListModule == null) {
        throw new IllegalStateException(ChapterListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterListPresenterComponent(this);
    }

    public Builder chapterListModule(ChapterListModule module) {
      // Rejects null at once with NullPointerException; a second call replaces the first module.
      this.chapterListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; build() uses the last value given.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
