/*
 * Builds the object graph for the dynamic view setting screen and injects a presenter into
 * DynamicViewSettingActivity. The Builder collects a DynamicViewSettingModule and an AppComponent,
 * and both are required. The private constructor runs initialize once, which wires every provider
 * and members injector from ones assigned before it. Application and ServiceManager are fetched
 * from the AppComponent on each get(), while data sources, repositories, view and presenter come
 * from factories layered on top. inject passes the activity to activityInjector, which pulls a
 * presenter through the whole chain.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiModuleFactory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.HistoryLocalSource;
import com.evratix.thinksnsplus.data.source.local.HistoryLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.RecordLocalSource;
import com.evratix.thinksnsplus.data.source.local.RecordLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.StateLocalSource;
import com.evratix.thinksnsplus.data.source.local.StateLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagLocalSource;
import com.evratix.thinksnsplus.data.source.local.TagLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicViewSettingComponent implements DynamicViewSettingComponent {
    /**
     * Shared by the repository injector, all twelve data source factories and the presenter
     * injector, so each of them reaches the Application through the AppComponent.
     */
    private Provider<Application> applicationProvider;

    private MembersInjector<BaseDynamicRepository> baseRepositoryMembersInjector;

    private Provider<DataRepository> repositoryProvider;

    private MembersInjector<DataRepository> repositoryInjector;

    private Provider<ServiceManager> serviceManagerProvider;

    /**
     * Supplies the UserInfoRepository that the presenter injector assigns to mUserInfoRepository.
     */
    private Provider<UserInfoRepository> dynamicRepositoryProvider;

    private MembersInjector<UserInfoRepository> dynamicRepositoryInjector;

    /**
     * Supplies the BaseDynamicRepository handed to the presenter through
     * BaseInjector.injectRepository.
     */
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<AccountRemoteSource> accountRemoteSourceProvider;

    private Provider<DraftLocalSource> draftLocalSourceProvider;

    private Provider<AccountDataSource> accountDataSourceProvider;

    private Provider<HistoryLocalSource> historyLocalSourceProvider;

    private Provider<AdSource> adSourceProvider;

    private Provider<AccountLocalSource> accountLocalSourceProvider;

    private Provider<CommentLocalSource> commentLocalSourceProvider;

    private Provider<StateLocalSource> stateLocalSourceProvider;

    private Provider<TagLocalSource> tagLocalSourceProvider;

    private Provider<RecordLocalSource> recordLocalSourceProvider;

    private Provider<NoticeLocalSource> noticeLocalSourceProvider;

    private Provider<ApiModule> apiModuleProvider;

    /**
     * Reads the view from builder.module; its factory turns a null view into NullPointerException
     * when get() runs.
     */
    private Provider<DynamicViewSettingContract.View> viewProvider;

    private MembersInjector<DynamicViewSettingPresenter2> presenterInjector;

    private Provider<DynamicViewSettingPresenter2> presenterProvider;

    private MembersInjector<DynamicViewSettingActivity> activityInjector;

    /**
     * Satisfies the component contract by delegating, so injectActivity can also be called
     * directly with the same effect.
     */
    @Override
    public void inject(DynamicViewSettingActivity activity) {
        this.injectActivity(activity);
    }

    /**
     * Private so instances come only from Builder.build, which has already checked that module and
     * appComponent are set.
     */
    private DaggerDynamicViewSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each assignment reads providers assigned above it, so moving a line above its
     * inputs would hand null to a create call. For example, repositoryProvider needs
     * repositoryInjector and serviceManagerProvider, and dynamicRepositoryInjector then needs
     * repositoryProvider.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Captures the component when the factory is created, so later get() calls
                    // never read the builder again.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // A null Application from the AppComponent becomes a NullPointerException
                        // with this message instead of being passed on.
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The BaseDynamicRepository injector depends on the Application alone.
        this.baseRepositoryMembersInjector = DynamicRepositoryMembersInjector.create(applicationProvider);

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
                DynamicRepositoryFactory.create(baseRepositoryMembersInjector, serviceManagerProvider);

        // These data sources get no member injection (noOp) and each is built from the Application
        // only; all twelve feed the composite repository injector below.
        this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.draftLocalSourceProvider = DraftLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountDataSourceProvider = AccountDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.historyLocalSourceProvider = HistoryLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.adSourceProvider = AdSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.accountLocalSourceProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentLocalSourceProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.stateLocalSourceProvider = StateLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.tagLocalSourceProvider = TagLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.recordLocalSourceProvider = RecordLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.noticeLocalSourceProvider = NoticeLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.apiModuleProvider = ApiModuleFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Passed the Application first and then the twelve source providers, yielding the members
        // injector for DataRepository.
        this.repositoryInjector =
                CompositeRepositoryImplFactory.create(
                        applicationProvider,
                        accountRemoteSourceProvider,
                        draftLocalSourceProvider,
                        accountDataSourceProvider,
                        historyLocalSourceProvider,
                        adSourceProvider,
                        accountLocalSourceProvider,
                        commentLocalSourceProvider,
                        stateLocalSourceProvider,
                        tagLocalSourceProvider,
                        recordLocalSourceProvider,
                        noticeLocalSourceProvider,
                        apiModuleProvider);

        // The DataRepository provider pairs that injector with ServiceManager.
        this.repositoryProvider =
                CompositeRepositoryDelegateFactory.create(repositoryInjector, serviceManagerProvider);

        this.dynamicRepositoryInjector = CommentRepositoryFactory.create(repositoryProvider);

        // UserInfoRepository is layered on the DataRepository chain and ServiceManager.
        this.dynamicRepositoryProvider =
                ChatRepositoryProvider.create(dynamicRepositoryInjector, serviceManagerProvider);

        // Presenter field injection needs three inputs: the Application, the BaseDynamicRepository
        // and the UserInfoRepository.
        this.presenterInjector =
                DynamicViewSettingPresenterMembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider);

        this.viewProvider = DynamicViewSettingViewFactory.create(builder.module);

        // Each get() builds a new presenter around the module's view and then runs
        // presenterInjector on it.
        this.presenterProvider =
                DynamicViewSettingPresenterFactory.create(presenterInjector, viewProvider);

        this.activityInjector =
                DynamicViewSettingActivityMembersInjector.create(presenterProvider);
    }

    /**
     * A null activity is rejected by the members injector with NullPointerException.
     */
    public void injectActivity(DynamicViewSettingActivity activity) {

        activityInjector.injectMembers(activity);
    }

    /**
     * Both setters reject null at once and build() rejects a missing value, so a component is
     * never built without module and appComponent.
     */
    public static final class Builder {
        private DynamicViewSettingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DynamicViewSettingComponent build() {
            // Checked before constructing, because initialize reads builder.module and
            // builder.appComponent and would otherwise wire null into the view factory and the
            // provider closures.
            if (module == null) {
                throw new IllegalStateException(
                        DynamicViewSettingModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDynamicViewSettingComponent(this);
        }


        public Builder dynamicViewSettingModule(DynamicViewSettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }


        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
