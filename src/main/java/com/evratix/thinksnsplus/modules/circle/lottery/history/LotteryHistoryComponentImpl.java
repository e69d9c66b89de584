/*
 * Wires a LotteryHistoryActivity to a LotteryHistoryPresenter using Dagger's Provider, Factory and
 * MembersInjector types. The Builder needs a LotteryHistoryModule and an AppComponent; build
 * checks both, then the constructor runs initialize. initialize assigns providers from the leaves
 * upward: Application and ServiceManager from AppComponent, twelve local sources, DataRepository,
 * UserInfoRepository, the presenter, then the activity injector. Each step reads fields assigned
 * before it, so reordering could pass null providers onward. inject delegates to injectActivity,
 * which hands the activity to its members injector.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource;
import com.evratix.thinksnsplus.data.source.local.AdLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceLocalSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider graph per build call, and every field is assigned once inside initialize.
 */
public final class LotteryHistoryComponentImpl implements LotteryHistoryComponent {
    /**
     * Reads the Application from AppComponent on each get; the base repository injector, all local
     * sources, the DataRepository injector and the presenter injector use it.
     */
    private Provider<Application> applicationProvider;
    /**
     * Members injector for BaseDynamicRepository; it takes only the Application provider.
     */
    private MembersInjector<BaseDynamicRepository> baseRepository;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    /**
     * Supplies AccountLocalSource; it and the eleven source providers below only feed the
     * DataRepository injector.
     */
    private Provider<AccountLocalSource> accountRemoteSourceProvider;
    private Provider<UserLocalSource> userLocalSourceProvider;
    private Provider<DynamicLocalSource> dynamicLocalSourceProvider;
    private Provider<ApiServiceLocalSource> apiServiceFactoryProvider;
    private Provider<AdLocalSource> adSourceProvider;
    private Provider<CommentLocalSource> commentLocalSourceProvider;
    private Provider<MessageLocalSource> messageLocalSourceProvider;
    private Provider<GroupLocalSource> groupLocalSourceProvider;
    private Provider<ChatLocalSource> chatLocalSourceProvider;
    private Provider<TopicLocalSource> topicLocalSourceProvider;
    private Provider<MusicLocalSource> musicLocalSourceProvider;
    private Provider<NoticeLocalSource> noticeLocalSourceProvider;
    /**
     * Holds a members injector despite the name, built from the Application provider and the
     * twelve source providers.
     */
    private MembersInjector<DataRepository> dataRepositoryFactory;
    private Provider<DataRepository> dataRepositoryProvider;
    /**
     * Injector for UserInfoRepository fed with dataRepositoryProvider.
     */
    private MembersInjector<UserInfoRepository> commentRepositoryFactory;
    /**
     * Ends up in the presenter's mUserInfoRepository through the presenter injector.
     */
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<LotteryHistoryPresenter> lotteryHistoryPresenterMembersInjector;
    /**
     * Returns the module's view through a factory that rejects null.
     */
    private Provider<LotteryHistoryContract.View> viewProvider;
    /**
     * LotteryHistoryPresenter_Factory constructs a new presenter per get.
     */
    private Provider<LotteryHistoryPresenter> lotteryHistoryPresenterProvider;
    private MembersInjector<LotteryHistoryActivity> lotteryHistoryActivityMembersInjector;

    /**
     * Relies on initialize having run in the constructor; a null activity is refused by the
     * activity injector.
     */
    @Override
    public void inject(LotteryHistoryActivity target) {
        injectActivity(target);
    }

    /**
     * Reachable only from Builder.build, which has already verified both parts.
     */
    private LotteryHistoryComponentImpl(Builder builder) {
        // Evaluated only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments depend on earlier ones, so each provider must be set before any later line
     * passes it on.
     */
    private void initialize(final Builder builder) {
        // The anonymous factory captures builder.appComponent when it is created; builder changes
        // after build do not reach it.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return application();
                    }

                    public Application application() {
                        // A null Application fails on get with this message, not while building.
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after applicationProvider.
        this.baseRepository = BaseDynamicRepository_MembersInjector.create(applicationProvider);

        // Reads the ServiceManager from AppComponent on each get; three repository factories take
        // it.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return serviceManager();
                    }

                    public ServiceManager serviceManager() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs baseRepository and serviceManagerProvider to be assigned first.
        this.dynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(baseRepository, serviceManagerProvider);

        // Every local source gets Dagger's no-op members injector and the shared Application
        // provider; the next eleven assignments repeat this.
        this.accountRemoteSourceProvider =
                AccountLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.userLocalSourceProvider =
                UserLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.dynamicLocalSourceProvider =
                DynamicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.apiServiceFactoryProvider =
                ApiServiceLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.adSourceProvider =
                AdLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentLocalSourceProvider =
                CommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.messageLocalSourceProvider =
                MessageLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.groupLocalSourceProvider =
                GroupLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatLocalSourceProvider =
                ChatLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.topicLocalSourceProvider =
                TopicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.musicLocalSourceProvider =
                MusicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.noticeLocalSourceProvider =
                NoticeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Requires all twelve source providers assigned above, since create stores the references
        // it receives.
        this.dataRepositoryFactory =
                DataRepository_MembersInjector.create(
                        applicationProvider,
                        accountRemoteSourceProvider,
                        userLocalSourceProvider,
                        dynamicLocalSourceProvider,
                        apiServiceFactoryProvider,
                        adSourceProvider,
                        commentLocalSourceProvider,
                        messageLocalSourceProvider,
                        groupLocalSourceProvider,
                        chatLocalSourceProvider,
                        topicLocalSourceProvider,
                        musicLocalSourceProvider,
                        noticeLocalSourceProvider);

        // Combines the DataRepository injector with the ServiceManager provider.
        this.dataRepositoryProvider =
                DataRepository_Factory.create(dataRepositoryFactory, serviceManagerProvider);

        // Uses dataRepositoryProvider, so it must follow that assignment.
        this.commentRepositoryFactory =
                UserInfoRepository_MembersInjector.create(dataRepositoryProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(commentRepositoryFactory, serviceManagerProvider);

        // Gives the presenter injector Application, BaseDynamicRepository and UserInfoRepository
        // providers, which it applies in a fixed order.
        this.lotteryHistoryPresenterMembersInjector =
                LotteryHistoryPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider);

        // builder.historyModule is non-null because build checked it.
        this.viewProvider =
                LotteryHistoryModule_ProvideViewFactory.create(builder.historyModule);

        // The view goes to the presenter constructor; the injector fills fields afterwards.
        this.lotteryHistoryPresenterProvider =
                LotteryHistoryPresenter_Factory.create(lotteryHistoryPresenterMembersInjector, viewProvider);

        // The only object injectActivity uses; it must be assigned last.
        this.lotteryHistoryActivityMembersInjector =
                LotteryHistoryActivity_MembersInjector.create(lotteryHistoryPresenterProvider);
    }

    /**
     * Each call pulls a new presenter through the provider chain.
     */
    public void injectActivity(LotteryHistoryActivity lotteryFragment) {
        lotteryHistoryActivityMembersInjector.injectMembers(lotteryFragment);
    }

    /**
     * Setters reject null immediately, and build refuses to run until both are set.
     */
    public static final class Builder {
        private LotteryHistoryModule historyModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with both missing the error names
         * LotteryHistoryModule. Each call returns an independent component.
         */
        public LotteryHistoryComponent build() {
            if (historyModule == null) {
                throw new IllegalStateException(LotteryHistoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LotteryHistoryComponentImpl(this);
        }

        public Builder historyModule(LotteryHistoryModule historyModule) {
            // A null module throws a NullPointerException here instead of at build.
            this.historyModule = Preconditions.checkNotNull(historyModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent throws a NullPointerException here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
