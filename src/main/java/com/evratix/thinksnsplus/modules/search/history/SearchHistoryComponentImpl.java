/*
 * Assembles a smaller chain than the recommend page. Application and ServiceManager come from the
 * builder's AppComponent, and together they yield a BaseDynamicRepository provider for the
 * presenter members injector. The presenter factory takes the module's view and a
 * DynamicListDataSource as constructor arguments, then runs that injector. The fragment injector
 * asks the factory for a presenter on each inject call.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicListDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dependency graph for the search history page, wiring the presenter into the fragment.
public final class SearchHistoryComponentImpl implements SearchHistoryComponent {
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManager;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<SearchHistoryPresenter> presenterMembersInjector;

  private Provider<SearchHistoryContract.View> viewProvider;

  /**
   * The history source is passed to the presenter constructor, not injected as a member.
   */
  private Provider<DynamicListDataSource> historyModelProvider;

  private Provider<SearchHistoryPresenter> presenterProvider;

  private MembersInjector<SearchHistoryFragment> fragmentMembersInjector;

  /**
   * Injects the history fragment.
   */
  @Override
  public void inject(SearchHistoryFragment object) {
    injectFragment(object);
  }

  private SearchHistoryComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call reads the fields above it: historyModelProvider must be
   * set before presenterProvider, and presenterProvider before fragmentMembersInjector.
   */
  private void initialize(final Builder builder) {
    this.application = new Factory<Application>() {
      // Captured when initialize runs, so later builder changes do not reach this graph.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return provideApplication();
      }

      public Application provideApplication() {
        // A null Application from the component throws NullPointerException here, not later in a
        // presenter.
        return Preconditions
            .checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(application);

    this.serviceManager = new Factory<ServiceManager>() {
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

    this.baseDynamicRepositoryProvider = DynamicRepositoryFactory
        .create(baseDynamicRepositoryMembersInjector, serviceManager);

    this.presenterMembersInjector = SearchHistoryPresenterMembersInjector
        .create(application, baseDynamicRepositoryProvider);

    this.viewProvider = SearchHistoryViewFactory.create(builder.module);

    // noOp injects nothing, so the history source receives only the Application provider.
    this.historyModelProvider = DynamicListDataSourceFactory
        .create(MembersInjectors.noOp(), application);

    // Not cached: each inject call constructs a fresh presenter and fetches a fresh view and
    // history source.
    this.presenterProvider = SearchHistoryPresenterFactory
        .create(presenterMembersInjector, viewProvider, historyModelProvider);

    this.fragmentMembersInjector = SearchHistoryFragmentMembersInjector.create(presenterProvider);
  }

  public void injectFragment(SearchHistoryFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchHistoryModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public SearchHistoryComponent build() {
      // module is checked first, so with both missing the message names SearchHistoryModule.
      if (module == null) {
        throw new IllegalStateException(
            SearchHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchHistoryComponentImpl(this);
    }

    public Builder module(SearchHistoryModule module) {
      // Null is rejected here, so build only catches setters never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
