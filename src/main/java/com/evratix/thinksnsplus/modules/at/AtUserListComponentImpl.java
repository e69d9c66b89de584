/*
 * Wires the dependencies of the at-user list screen. A Builder collects an AtUserListModule and an
 * AppComponent, and the private constructor runs initialize, which chains providers in dependency
 * order: the application and service manager from the AppComponent feed the repository, the
 * application and repository feed the presenter's member injection, the module supplies the view,
 * and the presenter provider is handed to the activity injector. After that, calling inject on an
 * AtUserActivity only runs that activity injector.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtUserListComponentImpl implements AtUserListComponent {
    private Provider<Application> application;
    private MembersInjector<BaseDynamicRepository> applicationFactory;
    private Provider<ServiceManager> serviceManager;
    private Provider<BaseDynamicRepository> dynamicRepository;
    private MembersInjector<AtUserListPresenter> presenterInjector;
    private Provider<AtUserContract.View> view;
    private Provider<AtUserListPresenter> presenter;
    private MembersInjector<AtUserActivity> activityInjector;

    private AtUserListComponentImpl(Builder builder) {
        // Assertions run only when enabled; build() has already rejected a missing module or
        // AppComponent, so the builder's values are set here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new AtUserListComponentImpl.Builder();
    }

    /**
     * 初始化Repository的构造
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Wraps AppComponent.Application() so a null result fails at once with a
        // NullPointerException carrying the message, rather than later inside the repository or
        // presenter.
        this.application = new Factory<Application>() {
            // The component is read from the builder when this provider is created, so setting a
            // different AppComponent on the builder afterwards does not affect this instance.
            private final AppComponent component = builder.appComponent;

            @Override
            public Application get() {
                return provideApplication();
            }

            public Application provideApplication() {
                return Preconditions.checkNotNull(component.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        /**
         * 注入参数
         */
        this.applicationFactory = ApplicationRepositoryFactory.create(application);

        // Same null check as the application provider, applied to the service manager.
        this.serviceManager = new Factory<ServiceManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public ServiceManager get() {
                return provideServiceManager();
            }

            public ServiceManager provideServiceManager() {
                return Preconditions.checkNotNull(component.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        /**
         * 仓库统一实例
         */
        this.dynamicRepository =
                com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory.create(applicationFactory
                        , serviceManager);

        /**
         * MemberInjector生成代码
         */
        this.presenterInjector = AtUserListPresenter_MembersInjector.create(application
                , dynamicRepository);

        /**
         * 由Module提供View
         * {@link com.evratix.thinksnsplus.modules.at.AtUserListModule}
         */
        this.view = AtUserListViewFactory.create(builder.module);

        /**
         * 实例化Presenter
         */
        this.presenter = AtUserListPresenterFactory.create(presenterInjector, view);

        /**
         * 注入Activity
         * {@link com.evratix.thinksnsplus.modules.at.AtUserActivity}
         * presenter此处是有值的注入。
         */
        this.activityInjector = AtUserActivity_MembersInjector.create(presenter);
    }

    /**
     * Activity的注入
     */
    public void injectActivity(AtUserActivity instance) {
        // Relies on initialize having run, which the private constructor guarantees for every
        // instance.
        activityInjector.injectMembers(instance);
    }

    @Override
    public void inject(AtUserActivity instance) {
        this.injectActivity(instance);
    }

    public static final class Builder {
        private AtUserListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both values are required; for example, skipping appComponent(...) throws
         * IllegalStateException with "com.evratix.thinksnsplus.base.AppComponent must be set".
         */
        public AtUserListComponent build() {
            if (module == null) {
                throw new IllegalStateException(AtUserListModule.class.getCanonicalName() +
                        " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() +
                        " must be set");
            }
            return new AtUserListComponentImpl(this);
        }

        public Builder module(AtUserListModule module) {
            // A null module fails here with a NullPointerException, so only non-null values reach
            // build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * 对应的AppComponent赋值
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
