/*
 * Builds the object graph that gives a RechargeActivity its presenter. A Builder collects a
 * RechargeModule and an AppComponent, build() refuses to continue unless both are set, and the
 * constructor runs initialize once to wire a chain of Dagger providers and member injectors. The
 * application and ServiceManager come from AppComponent. Data sources feed DataRepository, which
 * feeds UserInfoRepository, then WalletRepository, then the RechargePresenter injector. inject()
 * passes an activity to the last injector in that chain, which obtains a presenter built from
 * those repositories plus the view held by the module.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FeedbackDataSource;
import com.evratix.thinksnsplus.data.source.local.FeedbackDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupDataSource;
import com.evratix.thinksnsplus.data.source.local.GroupDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.HomeDataSource;
import com.evratix.thinksnsplus.data.source.local.HomeDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.MessageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SystemDataSource;
import com.evratix.thinksnsplus.data.source.local.SystemDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicDataSource;
import com.evratix.thinksnsplus.data.source.local.TopicDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.WalletDataSource;
import com.evratix.thinksnsplus.data.source.local.WalletDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRechargeComponent implements RechargeComponent {

    /**
     * Reached only through Builder.build(), which has already rejected a missing module or app
     * component; the assert itself runs only when assertions are enabled.
     */
    private DaggerRechargeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder; rechargeModule and appComponent must both be set before build(), or
     * build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Delegates to AppComponent.Application(); the base repository injector, every data source
     * factory, the DataRepository injector and the presenter injector all share it.
     */
    private Provider<Application> applicationProvider;

    private MembersInjector<RechargePresenter> rechargePresenterInjector;

    private Provider<RechargePresenter> rechargePresenterProvider;

    /**
     * Supplies the RechargeContract.View held by the RechargeModule; the presenter factory
     * receives it together with the presenter member injector.
     */
    private Provider<RechargeContract.View> rechargeViewProvider;

    /**
     * Last link in the chain; inject() and injectRechargeActivity use only this field, and every
     * other field exists to feed it.
     */
    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> repositoryProvider;

    /**
     * Holds a Provider despite its name; unlike the other data sources it goes straight to the
     * presenter injector and is not handed to DataRepository.
     */
    private Provider<LocalDataSource> localDataSourceInjector;

    private Provider<AccountRemoteSource> remoteDataSourceInjector;

    private Provider<UserInfoDataSource> userInfoDataSourceInjector;

    private Provider<WalletDataSource> walletDataSourceInjector;

    private Provider<DynamicDataSource> dynamicDataSourceInjector;

    private Provider<CommentDataSource> commentDataSourceInjector;

    private Provider<MessageDataSource> messageDataSourceInjector;

    private Provider<GroupDataSource> groupDataSourceInjector;

    private Provider<TopicDataSource> topicDataSourceInjector;

    private Provider<ImageDataSource> imageDataSourceInjector;

    private Provider<SystemDataSource> systemDataSourceInjector;

    private Provider<FeedbackDataSource> feedbackDataSourceInjector;

    private Provider<HomeDataSource> homeDataSourceInjector;

    /**
     * Fills DataRepository fields from the application provider and twelve data source providers,
     * from remote through home.
     */
    private MembersInjector<DataRepository> repositoryFactoryInjector;

    private Provider<DataRepository> repositoryFactoryProvider;

    private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private MembersInjector<WalletRepository> walletRepositoryInjector;

    private Provider<WalletRepository> walletRepositoryProvider;

    /**
     * Casts without checking, so passing any object that is not a RechargeActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(Object instance) {
        injectRechargeActivity((RechargeActivity) instance);
    }

    /**
     * Assignment order matters: each create() call receives the current value of fields assigned
     * earlier, so moving a line above the assignment of a provider it uses would pass null into
     * that injector or factory.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider = new Factory<Application>() {
            // Captures the AppComponent when initialize runs, so calling appComponent() on the
            // builder again after build() does not affect this graph.
            private final AppComponent appComponent = builder.appComponentField;

            @Override
            public Application get() {
                return getApplication();
            }

            public Application getApplication() {

                // Checked on each get(): if AppComponent returns null, get() throws
                // NullPointerException with this message instead of handing null to a dependent.
                return Preconditions
                        .checkNotNull(appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };
        // BaseDynamicRepository members receive only the application.
        this.baseDynamicRepositoryInjector = BaseDynamicRepository_MembersInjector
                .create(this.applicationProvider);
        // Like the application factory, it calls AppComponent only when get() is invoked, not
        // during initialize.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponentField;

            @Override
            public ServiceManager get() {
                return getServiceManager();
            }

            public ServiceManager getServiceManager() {
                return Preconditions
                        .checkNotNull(appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
            }
        };
        this.repositoryProvider = BaseDynamicRepositoryFactory
                .create(this.baseDynamicRepositoryInjector, this.serviceManagerProvider);
        // noOp() gives these data sources no member injection here; each factory receives only the
        // application provider.
        this.localDataSourceInjector =
                LocalDataSourceFactory
                        .create(MembersInjectors.noOp(), this.applicationProvider);
        this.remoteDataSourceInjector =
                AccountRemoteSourceFactory
                        .create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoDataSourceInjector = UserInfoDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.walletDataSourceInjector = WalletDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.dynamicDataSourceInjector = DynamicDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.commentDataSourceInjector = CommentDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.messageDataSourceInjector = MessageDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.groupDataSourceInjector = GroupDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.topicDataSourceInjector = TopicDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.imageDataSourceInjector = ImageDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.systemDataSourceInjector = SystemDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.feedbackDataSourceInjector = FeedbackDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        this.homeDataSourceInjector = HomeDataSourceFactory
                .create(MembersInjectors.noOp(),
                        this.applicationProvider);
        // The local data source is not among these arguments; only the presenter receives it.
        this.repositoryFactoryInjector =
                DataRepository_MembersInjector
                        .create(
                                this.applicationProvider, this.remoteDataSourceInjector,
                                this.userInfoDataSourceInjector, this.walletDataSourceInjector,
                                this.dynamicDataSourceInjector, this.commentDataSourceInjector,
                                this.messageDataSourceInjector, this.groupDataSourceInjector,
                                this.topicDataSourceInjector, this.imageDataSourceInjector,
                                this.systemDataSourceInjector, this.feedbackDataSourceInjector,
                                this.homeDataSourceInjector);
        this.repositoryFactoryProvider = DataRepositoryFactory
                .create(
                        this.repositoryFactoryInjector, this.serviceManagerProvider);
        // UserInfoRepository members are filled from DataRepository, and WalletRepository members
        // from UserInfoRepository, so each repository rests on the one before it and on the
        // ServiceManager.
        this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector
                .create(
                        this.repositoryFactoryProvider);
        this.userInfoRepositoryProvider = UserInfoRepositoryFactory
                .create(
                        this.userInfoRepositoryInjector, this.serviceManagerProvider);
        this.walletRepositoryInjector =
                WalletRepository_MembersInjector
                        .create(
                                this.userInfoRepositoryProvider);
        this.walletRepositoryProvider = WalletRepositoryFactory
                .create(this.walletRepositoryInjector,
                        this.serviceManagerProvider);
        // Combines application, base repository, local data source and wallet repository;
        // RechargePresenter_MembersInjector decides the order in which they are applied.
        this.rechargePresenterInjector =
                RechargePresenter_MembersInjector
                        .create(this.applicationProvider,
                                this.repositoryProvider, this.localDataSourceInjector,
                                this.walletRepositoryProvider);
        // builder.rechargeModuleField is non-null here because build() checked it before
        // constructing the component.
        this.rechargeViewProvider = RechargeModuleProvideViewFactory
                .create(builder.rechargeModuleField);
        this.rechargePresenterProvider = RechargePresenterFactory
                .create(this.rechargePresenterInjector, this.rechargeViewProvider);
        this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector
                .create(this.rechargePresenterProvider);
    }

    /**
     * Delegates to the injector set up in initialize; a component is always fully initialized
     * before it can be used, because the constructor is private and runs initialize.
     */
    public void injectRechargeActivity(RechargeActivity rechargeActivity) {
        this.rechargeActivityMembersInjector.injectMembers(rechargeActivity);
    }

    /**
     * Mutable holder for the two required inputs; each setter returns the builder for chaining and
     * rejects null through Preconditions.checkNotNull, so a null argument fails at the setter
     * rather than at build().
     */
    public static final class Builder {

        private RechargeModule rechargeModuleField;

        private AppComponent appComponentField;

        private Builder() {

        }

        /**
         * Checks the module first, so when both inputs are missing the message names
         * RechargeModule.
         */
        public RechargeComponent build() {
            if (rechargeModuleField == null) {
                throw new IllegalStateException(
                        RechargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponentField == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRechargeComponent(this);
        }

        public Builder rechargeModule(RechargeModule rechargeModule) {
            this.rechargeModuleField = Preconditions.checkNotNull(rechargeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponentField = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
