/*
 * Wires the login screen's dependencies. The builder takes a login module and an app component.
 * initialize then links providers for the application, the service manager and the repositories
 * into a presenter injector, a view provider and a presenter provider, ending in an activity
 * injector. inject and injectActivity pass a LoginActivity to that last injector, which asks for
 * the presenter and so runs the whole chain. The application and service manager are fetched from
 * the app component on every get, so the component must be able to supply both whenever injection
 * happens.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.UserRepository;
import com.evratix.thinksnsplus.data.source.local.UserRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityInjector;
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<ApiServiceFactoryC> commonRepositoryProvider;
    private MembersInjector<LoginPresenter> loginPresenterInjector;
    private Provider<LoginContract.View> loginViewProvider;

    @Override
    public void inject(Object activity) {
        // The cast is unchecked, so passing anything other than a LoginActivity throws
        // ClassCastException before any injection starts.
        injectActivity((LoginActivity) activity);
    }

    private DaggerLoginComponent(Builder builder) {
        // This only runs with assertions enabled; build never passes null anyway.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives these fields as they are at call time, so a
     * provider built before the ones it takes would be handed null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Exposes the application held by the app component
        this.applicationProvider = new Factory<Application>() {
            // Captures the builder's app component once, so later changes to the builder do not
            // reach this provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // A null application from the app component throws NullPointerException with this
                // message at each get, not at build time.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.baseDynamicRepositoryInjector = ApplicationRepositoryFactory.create(applicationProvider);

        // Exposes the service manager held by the app component
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This needs both baseDynamicRepositoryInjector and serviceManagerProvider, which is why
        // it comes after them.
        this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManagerProvider);

        // MembersInjectors.noOp injects nothing further into the created repository, so it gets
        // only the application provider.
        this.userRepositoryProvider = UserRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountRepositoryProvider = AccountRepository_Factory.create(serviceManagerProvider);

        this.commonRepositoryProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Arguments map by position: the dynamic repository provider fills
        // baseDynamicRepositoryProvider, and the account repository provider fills
        // dynamicRepositoryProvider.
        this.loginPresenterInjector = LoginPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider, userRepositoryProvider, accountRepositoryProvider, commonRepositoryProvider);

        // The view comes from the login module given to the builder, which build has already
        // checked is set.
        this.loginViewProvider = LoginViewFactory.create(builder.loginModule);

        // The presenter factory is wrapped by DoubleCheck.provider before use, so every activity this component
        // injects goes through that wrapper rather than the raw factory.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(loginPresenterInjector, loginViewProvider));

        // The activity injector takes only the presenter provider; every other provider reaches
        // the activity through the presenter.
        this.loginActivityInjector = LoginActivityMembersInjector.create(loginPresenterProvider);
    }

    public void injectActivity(LoginActivity loginActivity) {
        loginActivityInjector.injectMembers(loginActivity);
    }

    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked here, so a missing one fails with IllegalStateException naming
         * its type instead of a null dereference inside initialize.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            // Null is rejected at once; calling this again replaces the earlier module.
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
