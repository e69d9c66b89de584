/*
 * Wires the object graph for the knowledge order screen and injects its activity. initialize
 * builds the providers bottom-up. The application and the service manager come from the
 * AppComponent, and the two repositories are built from them. These feed the presenter's members
 * injector, which, with the view from KownledgeModule, feeds the cached presenter provider. That
 * provider in turn feeds the activity injector. The component holds only providers, and objects
 * are asked for when an injection needs them. Construction goes through Builder, which demands
 * both the module and the AppComponent.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeModule;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeOrderViewFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KownledgeOrderComponentImpl implements KownledgeOrderComponent {
    private Provider<KownledgeRepository> dataRepositoryProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

    private MembersInjector<KownledgeOrderPresenter> kownledgeOrderPresenterMembersInjector;

    private Provider<KownledgeOrderContract.View> viewProvider;

    private Provider<KownledgeOrderPresenter> kownledgeOrderPresenterProvider;

    private MembersInjector<KownledgeOrderActivity> kownledgeOrderActivityMembersInjector;

    @Override
    public void inject(KownledgeOrderActivity activity) {
        injectActivity(activity);
    }

    private KownledgeOrderComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call stores the provider fields as they stand at that moment. A
     * provider must therefore be assigned before any line that passes it on, or null would be
     * stored instead.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Reads builder.appComponent once, when the factory is made. Each get() then
                    // asks the AppComponent again and throws NullPointerException if it returns
                    // null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Built from the application provider only; this injector is then handed to the dynamic
        // repository factory below.
        this.dynamicRepositoryMembersInjector =
                ApplicationRepositoryFactory.create(applicationProvider);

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

        this.dynamicRepositoryProvider =
                DynamicRepositoryFactory.create(
                        dynamicRepositoryMembersInjector, serviceManagerProvider);

        // Supplies the KownledgeRepository from the service manager alone.
        this.dataRepositoryProvider =
                DynamicDataSourceFactory.create(
                        serviceManagerProvider);

        this.kownledgeOrderPresenterMembersInjector = KownledgeOrderPresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider, dataRepositoryProvider);

        // The view comes from the module given to the builder, which build() has already checked
        // is set.
        this.viewProvider = KownledgeOrderViewFactory.create(builder.kownledgeModule);

        // one presenter instance per component
        this.kownledgeOrderPresenterProvider = DoubleCheck.provider(KownledgeOrderPresenterFactory.create(kownledgeOrderPresenterMembersInjector, viewProvider));

        this.kownledgeOrderActivityMembersInjector = KownledgeOrderActivityMembersInjector.create(kownledgeOrderPresenterProvider);
    }

    /**
     * Called through inject(). The activity receives its presenter through the injector that
     * initialize sets up last.
     */
    public void injectActivity(KownledgeOrderActivity activity) {
        kownledgeOrderActivityMembersInjector.injectMembers(activity);

    }

    public static final class Builder {
        private KownledgeModule kownledgeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming whichever required part is still unset; the
         * module is checked first.
         */
        public KownledgeOrderComponent build() {
            if (kownledgeModule == null) {
                throw new IllegalStateException(KownledgeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new KownledgeOrderComponentImpl(this);
        }

        /**
         * The setter is named after the module type. A null argument throws NullPointerException
         * here rather than at build().
         */
        public Builder KownledgeModule(KownledgeModule kownledgeModule) {
            this.kownledgeModule = Preconditions.checkNotNull(kownledgeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
