/*
 * Wires the object graph for the mine screen: a Builder collects a MineModule and an AppComponent,
 * initialize chains providers and injectors from them, and inject hands a MineFragment to the
 * final injector. Application and ServiceManager come from the AppComponent and feed two
 * repository providers. Those providers, the view provider and the presenter members injector all
 * feed the presenter factory, whose result the fragment receives. The order inside initialize
 * matters because each field is built from fields assigned before it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MinePresenterComponentImpl implements MinePresenterComponent {
    private Provider<Application> applicationProvider;

    private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private MembersInjector<MinePresenter> presenterMembersInjector;

    private Provider<MineContract.View> viewProvider;

    private MembersInjector<BaseCircleRepository> repositoryMembersInjector;

    private Provider<BaseCircleRepository> repositoryProvider;

    private Provider<MinePresenter> presenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private MinePresenterComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor, and every assignment reads an earlier field, so moving a
     * line above its inputs would hand a null provider or injector to a create call.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider =
                new Factory<Application>() {
                    // The anonymous factory captures the AppComponent when initialize runs, and
                    // each get call asks it again, failing with a NullPointerException if it
                    // answers null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dynamicRepositoryProvider =
                DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
        this.presenterMembersInjector =
                MinePresenterMembersInjector.create(applicationProvider, dynamicRepositoryProvider);
        // The view comes from the MineModule given to the builder, which is why build refuses to
        // run without one.
        this.viewProvider = MineModuleViewFactory.create(builder.mineModule);
        this.repositoryMembersInjector = DataSourceFactory.create(applicationProvider);
        this.repositoryProvider =
                BaseCircleRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
        // DoubleCheck wraps the factory so the presenter is built at most once per component
        // instance; later inject calls receive that same presenter instead of a fresh one with its
        // own view and repositories.
        this.presenterProvider =
                DoubleCheck.provider(MinePresenterFactory.create(presenterMembersInjector, viewProvider, repositoryProvider));
        this.mineFragmentMembersInjector = MineFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MineModule mineModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required: build throws IllegalStateException naming the missing type,
         * for example MineModule's canonical name followed by "must be set" when mineModule was
         * never called.
         */
        public MinePresenterComponent build() {
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MinePresenterComponentImpl(this);
        }

        public Builder mineModule(MineModule mineModule) {
            // Null is rejected right away, so the checks in build catch only setters that were
            // never called.
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
