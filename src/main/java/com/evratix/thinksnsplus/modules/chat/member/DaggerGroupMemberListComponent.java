/*
 * Wires up the objects for the group member list screen. A Builder collects a ServiceModule and an
 * AppComponent. `initialize` turns them into a chain of providers, and `inject` passes a
 * GroupMemberListActivity to the last injector in that chain. The Application and ServiceManager
 * come from the AppComponent and feed the dynamic and group member repositories. Those
 * repositories, plus the view from the ServiceModule, feed the GroupMemberPresenter that the
 * activity receives.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRefFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.GroupMemberRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupMemberListComponent implements GroupMemberListComponent {
    private Provider<GroupMemberListContract.View> viewProvider;

    private Provider<Application> applicationProvider;

    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<ChatDataSource> chatDataSourceProvider;

    private Provider<AccountRemoteSource> accountRemoteSourceProvider;

    private Provider<DataSourceRef> dataSourceRefProvider;

    private MembersInjector<GroupMemberRepository> groupMemberRepositoryMembersInjector;

    private Provider<GroupMemberRepository> groupMemberRepositoryProvider;

    private MembersInjector<GroupMemberPresenter> groupMemberPresenterMembersInjector;

    private Provider<GroupMemberPresenter> groupMemberPresenterProvider;

    private MembersInjector<GroupMemberListActivity> groupMemberListActivityMembersInjector;

    /**
     * The constructor is private, so instances only come from `Builder.build`, which has already
     * rejected a missing module or component. The assert runs only when the JVM has assertions
     * enabled.
     */
    private DaggerGroupMemberListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(Object target) {
        // The cast is unchecked, so any target that is not a GroupMemberListActivity fails with a
        // ClassCastException before injection starts.
        injectActivity((GroupMemberListActivity) target);
    }

    /**
     * Order matters here. Each create call receives the current value of the fields it is given,
     * so a field must be assigned before any line that passes it on. For example, moving the
     * `serviceManagerProvider` assignment below `baseDynamicRepositoryProvider` would hand that
     * factory null.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // The component reference is captured once, when this factory is built. Each
                    // `get` asks the component again and throws a NullPointerException with the
                    // message below if it returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryMembersInjector =
                BaseDynamicRepositoryMembersInjector.create(applicationProvider);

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
                DynamicRepositoryFactory.create(
                        baseDynamicRepositoryMembersInjector, serviceManagerProvider);

        this.chatDataSourceProvider = ChatDataSourceFactory.create(serviceManagerProvider);

        // The noOp injectors mean these two sources get no member injection after creation.
        // `applicationProvider` is the only provider passed to their factories.
        this.accountRemoteSourceProvider =
                AccountRemoteSourceFactory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dataSourceRefProvider =
                DataSourceRefFactory.create(
                        MembersInjectors.noOp(), applicationProvider);

        // The group member repository gets its chat, account and data source references through
        // member injection. `serviceManagerProvider` goes to its factory on the next statement.
        this.groupMemberRepositoryMembersInjector =
                GroupMemberRepositoryMembersInjector.create(
                        chatDataSourceProvider,
                        accountRemoteSourceProvider,
                        dataSourceRefProvider
                );

        this.groupMemberRepositoryProvider =
                GroupMemberRepositoryFactory.create(
                        groupMemberRepositoryMembersInjector, serviceManagerProvider);

        this.groupMemberPresenterMembersInjector =
                GroupMemberMembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        groupMemberRepositoryProvider
                );

        // The view comes from the ServiceModule given to the Builder, not from the AppComponent,
        // so each component binds its presenter to that module's view.
        this.viewProvider = ServiceModuleViewFactory.create(builder.serviceModule);

        this.groupMemberPresenterProvider =
                GroupMemberPresenterFactory.create(
                        groupMemberPresenterMembersInjector,
                        viewProvider
                );

        this.groupMemberListActivityMembersInjector =
                GroupMemberListActivityMembersInjector.create(groupMemberPresenterProvider);
    }

    /**
     * This is the typed entry point that `inject` delegates to. Filling the activity's presenter
     * pulls in the whole provider chain built in `initialize`.
     */
    public void injectActivity(GroupMemberListActivity activity) {
        groupMemberListActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. `serviceModule` is checked first, so if neither was set the
         * message names ServiceModule.
         */
        public GroupMemberListComponent build() {
            if (serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupMemberListComponent(this);
        }

        /**
         * Null is rejected at once with a NullPointerException, so the IllegalStateException in
         * `build` only covers a setter that was never called.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
