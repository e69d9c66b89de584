/*
 * Builds the education-list screen's object graph and uses it to fill a fragment's presenter
 * field. The builder collects an app component and a screen module, then initialize chains
 * providers in order. Application and ServiceManager come from the app component and feed a
 * repository. The repository and Application feed a presenter members injector. That injector and
 * a view from the module feed a cached presenter provider. The fragment injector reads from that
 * provider, so each step must be created after the providers it takes.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEduListPresenterComponent implements EduListPresenterComponent {
    private dagger.MembersInjector<EduListPresenter> presenterInjector;
    private Provider<BaseDynamicRepository> repositoryProvider;

    private Provider<Application> application;
    private dagger.MembersInjector<BaseDynamicRepository> repositoryInjector;
    private Provider<EduListContract.View> viewProvider;
    private Provider<EduListPresenter> presenterProvider;
    private Provider<ServiceManager> serviceManagerProvider;

    private dagger.MembersInjector<EduListFragment> fragmentInjector;

    private DaggerEduListPresenterComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Reads the app component captured at initialize time, and checks for null on every get,
        // so a null Application fails at injection rather than at build.
        this.application = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built from the application provider alone, so it must follow the application factory
        // above.
        this.repositoryInjector = ApplicationRepositoryFactory.create(application);
        this.serviceManagerProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Object get() {
                return provideServiceManager();
            }

            public ServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Combines the repository injector and the service manager provider, so both must already
        // exist at this point.
        this.repositoryProvider =
                DynamicRepositoryFactory.create(repositoryInjector, serviceManagerProvider);

        this.presenterInjector = PresenterMembersInjector.create(application, repositoryProvider);

        this.viewProvider = EduViewFactory.create(builder.eduModule);

        // DoubleCheck caches the first presenter it builds, so every later get on this component
        // returns that same instance, including when more than one fragment is injected.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(presenterInjector, viewProvider));

        this.fragmentInjector = FragmentPresenterInjector.create(presenterProvider);
    }

    /**
     * Delegates to the fragment injector, which throws NullPointerException for a null fragment.
     */
    public void injectFragment(EduListFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EduListFragment fragment) {
        injectFragment(fragment);
    }

    public static final class Builder {
        private EduListPresenterModule eduModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks eduModule first, so when neither value is set the error names the module; nothing
         * is built until both are present.
         */
        public EduListPresenterComponent build() {
            if (eduModule == null) {
                throw new IllegalStateException(
                        EduListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEduListPresenterComponent(this);
        }

        /**
         * checkNotNull throws on null here, so build never sees a null module that was passed in
         * explicitly.
         */
        public Builder setEduModule(EduListPresenterModule eduModule) {
            this.eduModule = Preconditions.checkNotNull(eduModule);
            return this;
        }

        /**
         * As with the module, a null app component fails here with NullPointerException rather
         * than later in build.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
