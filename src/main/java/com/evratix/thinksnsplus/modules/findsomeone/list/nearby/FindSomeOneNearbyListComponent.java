/*
 * Wires the dependencies that give NearbyListFragment its presenter. Builder collects an
 * AppComponent and a FindSomeOneNearbyListModule. The private constructor then runs initialize
 * once. initialize turns the AppComponent's Application and ServiceManager into providers and
 * builds local sources, repositories and the presenter factory on top of them. inject hands the
 * fragment to a members injector built over the memoized presenter provider, so one component
 * instance works with a single NearbyListPresenter.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactoryFactory;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DigLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagLocalSource;
import com.evratix.thinksnsplus.data.source.local.TagLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.SharedDataRepository;
import com.evratix.thinksnsplus.data.source.repository.SharedDataRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.SharedDataRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * These fields hold providers and members injectors, not the objects themselves. Each is assigned
 * once in initialize, and the actual objects only come from later get() calls.
 */
public final class FindSomeOneNearbyListComponent implements FindSomeOneNearbyListPresenterComponent {
    private Provider<Application> applicationProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<NearbyListPresenter> nearbyListPresenterMembersInjector;
    private Provider<FindSomeOneNearbyListContract.View> provideViewProvider;
    private Provider<UserLocalSource> userLocalSourceProvider;
    private Provider<DynamicLocalSource> dynamicLocalSourceProvider;
    private Provider<DynamicCommentLocalSource> dynamicCommentLocalSourceProvider;
    private Provider<DigLocalSource> digLocalSourceProvider;
    private Provider<DraftLocalSource> draftLocalSourceProvider;
    private Provider<TopicLocalSource> topicLocalSourceProvider;
    private Provider<GroupLocalSource> groupLocalSourceProvider;
    private Provider<ChannelLocalSource> channelLocalSourceProvider;
    private Provider<ChatLocalSource> chatLocalSourceProvider;
    private Provider<NoticeLocalSource> noticeLocalSourceProvider;
    private Provider<TagLocalSource> tagLocalSourceProvider;
    private Provider<RewardLocalSource> rewardLocalSourceProvider;
    private MembersInjector<SharedDataRepository> sharedDataRepositoryMembersInjector;
    private Provider<SharedDataRepository> sharedDataRepositoryProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<CommentRepositoryFactory> commentRepositoryFactoryProvider;
    private Provider<NearbyListPresenter> nearbyListPresenterProvider;
    private MembersInjector<NearbyListFragment> nearbyListFragmentMembersInjector;

    /**
     * Only reached through Builder.build, which has already checked both inputs. The assert only
     * fires when the JVM runs with assertions enabled.
     */
    private FindSomeOneNearbyListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these steps matters because each provider is passed into the ones created after
     * it. A factory created before its inputs would receive a null field. For example,
     * baseDynamicRepositoryProvider needs both baseDynamicRepositoryMembersInjector and
     * serviceManagerProvider. nearbyListPresenterProvider comes last because it consumes the
     * members injector, view, user-info and comment providers.
     */
    private void initialize(final Builder builder) {
        // Copies the AppComponent into the anonymous class once, then asks it for the Application
        // on every get(). A null answer becomes a NullPointerException carrying the message below
        // instead of passing null further along.
        applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The Application reaches the dynamic repository here as a member, and reaches each local
        // source below as a factory input.
        baseDynamicRepositoryMembersInjector = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
        // Same pattern as applicationProvider: the ServiceManager is fetched from the AppComponent
        // on each get() and rejected if null.
        serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector,
                serviceManagerProvider);
        nearbyListPresenterMembersInjector = NearbyListPresenterMembersInjector.create(applicationProvider,
                baseDynamicRepositoryProvider);
        // The view comes from the module supplied to the Builder, so the presenter is bound to
        // whichever view that module was created with.
        provideViewProvider = FindSomeOneNearbyListModuleViewFactory.create(builder.module);
        // Passing noOp members injectors means these twelve local sources get nothing injected
        // after construction; the Application provider is their only input.
        userLocalSourceProvider = UserLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        dynamicLocalSourceProvider = DynamicLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        dynamicCommentLocalSourceProvider = DynamicCommentLocalSourceFactory.create(MembersInjectors.noOp(),
                applicationProvider);
        digLocalSourceProvider = DigLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        draftLocalSourceProvider = DraftLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        topicLocalSourceProvider = TopicLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        groupLocalSourceProvider = GroupLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        channelLocalSourceProvider = ChannelLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        chatLocalSourceProvider = ChatLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        noticeLocalSourceProvider = NoticeLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        tagLocalSourceProvider = TagLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        rewardLocalSourceProvider = RewardLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
        // SharedDataRepository receives the Application plus all twelve local sources as members.
        // UserInfoRepository is in turn member-injected with a SharedDataRepository provider.
        // Through that chain, the presenter's user-info repository reaches every local source.
        sharedDataRepositoryMembersInjector = SharedDataRepositoryMembersInjector.create(applicationProvider,
                userLocalSourceProvider, dynamicLocalSourceProvider, dynamicCommentLocalSourceProvider,
                digLocalSourceProvider, draftLocalSourceProvider, topicLocalSourceProvider, groupLocalSourceProvider,
                channelLocalSourceProvider, chatLocalSourceProvider, noticeLocalSourceProvider, tagLocalSourceProvider,
                rewardLocalSourceProvider);
        sharedDataRepositoryProvider = SharedDataRepositoryFactory.create(sharedDataRepositoryMembersInjector,
                serviceManagerProvider);
        userInfoRepositoryMembersInjector = UserInfoRepositoryMembersInjector.create(sharedDataRepositoryProvider);
        userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector,
                serviceManagerProvider);
        commentRepositoryFactoryProvider = CommentRepositoryFactoryFactory.create(MembersInjectors.noOp(),
                applicationProvider);
        // DoubleCheck memoizes the presenter. The first get() builds and member-injects it, and
        // later calls on this component return that same instance. No other provider in this
        // method is wrapped this way.
        nearbyListPresenterProvider = DoubleCheck.provider(NearbyListPresenterFactory.create(
                nearbyListPresenterMembersInjector, provideViewProvider, userInfoRepositoryProvider,
                commentRepositoryFactoryProvider));
        nearbyListFragmentMembersInjector = NearbyListFragmentMembersInjector.create(nearbyListPresenterProvider);
    }

    /**
     * What gets set on the fragment is decided by NearbyListFragmentMembersInjector, whose only
     * input is the memoized presenter provider.
     */
    @Override
    public void inject(NearbyListFragment fragment) {
        nearbyListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Put all the steps to build the component
     *
     */
    public static final class Builder {
        /**
         * Both fields start null, and build() refuses to proceed until each has been set.
         */
        private FindSomeOneNearbyListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null immediately with a NullPointerException, so a missing AppComponent shows up
         * here rather than later in initialize. Calling it again replaces the earlier value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Follows the same null rule as appComponent, and the last module passed wins.
         */
        public Builder module(FindSomeOneNearbyListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so if both are missing the error names
         * the module. Each build() returns a new component with its own memoized presenter.
         */
        public FindSomeOneNearbyListPresenterComponent build() {
            if (module == null)
                throw new IllegalStateException(FindSomeOneNearbyListModule.class.getCanonicalName() + " must be set");
            if (appComponent == null)
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new FindSomeOneNearbyListComponent(this);
        }
    }

}
