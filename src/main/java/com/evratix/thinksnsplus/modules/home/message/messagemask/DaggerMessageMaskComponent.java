/*
 * Builds the objects that fill a MessageMaskActivity. The builder takes a MessageMaskModule and an
 * AppComponent, and initialize links providers from the application and ServiceManager, through a
 * BaseDynamicRepository, to a MessageMaskPresenter that is handed to the activity. Building the
 * component only connects providers; no repository or presenter exists until inject runs the
 * chain. No provider here is memoized, so each pull asks the AppComponent again and creates a
 * fresh presenter and repository.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageMaskComponent implements MessageMaskComponent {

    /**
     * Reads the Application from the AppComponent on every get; it is shared by the repository
     * injector and the presenter injector.
     */
    private Provider<Application> application;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<MessageMaskPresenter> messageMaskPresenterMembersInjector;
    private Provider<MessageMaskContract.View> provideMessageMaskContractViewProvider;
    private Provider<MessageMaskPresenter> messageMaskPresenterProvider;
    private MembersInjector<MessageMaskActivity> messageMaskActivityMembersInjector;

    /**
     * Reachable only through Builder.build, which has already checked that both dependencies are
     * set; the assert runs only when Java assertions are enabled.
     */
    private DaggerMessageMaskComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is captured once here, but component.Application() is called again on
        // every get; a null result throws NullPointerException with this message instead of
        // flowing into the graph.
        this.application = new Factory<Application>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(component.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters: each provider is passed by reference into the next factory, so it must be
        // assigned first, or a null would be handed into the chain.
        this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(application);
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(component.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.baseDynamicRepositoryProvider =
                DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
        this.messageMaskPresenterMembersInjector =
                MessageMaskPresenter_MembersInjector.create(application, baseDynamicRepositoryProvider);
        // Uses the module kept by the builder; the view comes from
        // module.provideMessageMaskContractView() each time a presenter is made.
        this.provideMessageMaskContractViewProvider =
                MessageMaskViewFactory.create(builder.messageMaskModule);
        // Not memoized: every get builds and injects a new presenter, which also asks for a new
        // repository.
        this.messageMaskPresenterProvider =
                MessageMaskPresenterFactory.create(messageMaskPresenterMembersInjector, provideMessageMaskContractViewProvider);
        this.messageMaskActivityMembersInjector =
                MessageMaskActivity_MembersInjector.create(messageMaskPresenterProvider);
    }

    @Override
    public void inject(MessageMaskActivity messageMaskActivity) {
        // Runs the whole chain: the activity injector pulls a presenter, which in turn pulls the
        // view, the application and the repository.
        messageMaskActivityMembersInjector.injectMembers(messageMaskActivity);
    }

    public static final class Builder {
        private MessageMaskModule messageMaskModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before appComponent, so when both are missing the exception names
         * MessageMaskModule.
         */
        public MessageMaskComponent build() {
            if (messageMaskModule == null) {
                throw new IllegalStateException(MessageMaskModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageMaskComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException, so build reports a missing value
         * only when a setter was never called.
         */
        public Builder messageMaskModule(MessageMaskModule messageMaskModule) {
            this.messageMaskModule = Preconditions.checkNotNull(messageMaskModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
