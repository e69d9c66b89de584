/*
 * Builds the objects that fill a MessageReviewActivity with a MessageReviewPresenter. From the
 * AppComponent's Application and ServiceManager, initialize wires twelve data sources into a
 * CompositeRepository, then into a UserInfoRepository. Those feed the MessageRepository and the
 * CommentListRepository that the presenter needs beside its BaseDynamicRepository. Only the
 * presenter provider is wrapped in DoubleCheck, so one component gives back the same presenter on
 * every get. Building the component only connects providers; objects are created when inject runs.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.a.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.a.AccountSource;
import com.evratix.thinksnsplus.data.source.a.AdSource;
import com.evratix.thinksnsplus.data.source.a.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.a.ApiServiceFactoryCreator;
import com.evratix.thinksnsplus.data.source.a.CacheSource;
import com.evratix.thinksnsplus.data.source.a.CacheSourceFactory;
import com.evratix.thinksnsplus.data.source.a.CommentFactory;
import com.evratix.thinksnsplus.data.source.a.CommentSource;
import com.evratix.thinksnsplus.data.source.a.ConversationSource;
import com.evratix.thinksnsplus.data.source.a.ConversationSourceFactory;
import com.evratix.thinksnsplus.data.source.a.DraftSource;
import com.evratix.thinksnsplus.data.source.a.DraftSourceFactory;
import com.evratix.thinksnsplus.data.source.a.HistorySource;
import com.evratix.thinksnsplus.data.source.a.HistorySourceFactory;
import com.evratix.thinksnsplus.data.source.a.NoticeSource;
import com.evratix.thinksnsplus.data.source.a.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.a.PostSource;
import com.evratix.thinksnsplus.data.source.a.PostSourceFactory;
import com.evratix.thinksnsplus.data.source.a.TagSource;
import com.evratix.thinksnsplus.data.source.a.TagSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentListRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentListRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentListRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepository;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageReviewComponent implements MessageReviewComponent {

    /**
     * Reads the Application from the AppComponent on every get. It is passed to the base
     * repository injector, every data source, the composite and message repository injectors, the
     * dynamic repository and the presenter injector.
     */
    private Provider<Application> application;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    /**
     * Each of the twelve source providers below pairs a no-op members injector with the
     * application; all of them feed the composite repository injector, and
     * accountRemoteSourceProvider also feeds the message repository injector.
     */
    private Provider<AccountRemoteSource> accountRemoteSourceProvider;
    private Provider<ConversationSource> conversationSourceProvider;
    private Provider<AccountSource> accountSourceProvider;
    private Provider<ApiServiceFactory> apiServiceFactoryProvider;
    private Provider<AdSource> adSourceProvider;
    private Provider<DraftSource> draftSourceProvider;
    private Provider<CommentSource> commentSourceProvider;
    private Provider<TagSource> tagSourceProvider;
    private Provider<PostSource> postSourceProvider;
    private Provider<HistorySource> historySourceProvider;
    private Provider<CacheSource> cacheSourceProvider;
    private Provider<NoticeSource> noticeSourceProvider;
    /**
     * Each injector field below is paired with the provider after it, which combines that injector
     * with the ServiceManager provider.
     */
    private MembersInjector<CompositeRepository> compositeRepositoryMembersInjector;
    private Provider<CompositeRepository> compositeRepositoryProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<DynamicRepository> dynamicRepositoryProvider;
    private MembersInjector<MessageRepository> messageRepositoryMembersInjector;
    private Provider<MessageRepository> messageRepositoryProvider;
    private MembersInjector<CommentListRepository> commentListRepositoryMembersInjector;
    private Provider<CommentListRepository> commentListRepositoryProvider;

    private MembersInjector<MessageReviewPresenter> messageReviewPresenterMembersInjector;

    private Provider<MessageReviewContract.View> provideMessageReviewContractViewProvider;
    /**
     * Memoized through DoubleCheck, so after the first get it holds one presenter for the life of
     * this component.
     */
    private Provider<MessageReviewPresenter> messageReviewPresenterProvider;
    private MembersInjector<MessageReviewActivity> messageReviewActivityMembersInjector;

    /**
     * Reachable only through Builder.build, which has already rejected missing dependencies; the
     * assert runs only with Java assertions enabled.
     */
    private DaggerMessageReviewComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is read from the builder once; component.Application() runs on each
        // get, and a null result throws NullPointerException rather than reaching a repository.
        this.application = new Factory<Application>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(component.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.baseDynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(application);
        // Same pattern for the ServiceManager: fetched from the AppComponent on each get and
        // checked for null; every repository provider below depends on it.
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(component.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Base repository for the presenter: the injector built from the application is combined
        // with the ServiceManager provider.
        this.baseDynamicRepositoryProvider =
                DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

        // Each source gets MembersInjectors.noOp(), an injector that does nothing, so its factory
        // needs only the application; these twelve assignments do not depend on each other but
        // must all come before the composite repository injector.
        this.accountRemoteSourceProvider =
                AccountRemoteSourceFactory.create(MembersInjectors.<AccountRemoteSource>noOp(), application);
        this.conversationSourceProvider =
                ConversationSourceFactory.create(MembersInjectors.<ConversationSource>noOp(), application);
        this.accountSourceProvider =
                AccountDataSource.create(MembersInjectors.<AccountSource>noOp(), application);
        this.apiServiceFactoryProvider =
                ApiServiceFactoryCreator.create(MembersInjectors.<ApiServiceFactory>noOp(), application);
        this.adSourceProvider =
                AdSourceFactory.create(MembersInjectors.<AdSource>noOp(), application);
        this.draftSourceProvider =
                DraftSourceFactory.create(MembersInjectors.<DraftSource>noOp(), application);
        this.commentSourceProvider =
                CommentFactory.create(MembersInjectors.<CommentSource>noOp(), application);
        this.tagSourceProvider =
                TagSourceFactory.create(MembersInjectors.<TagSource>noOp(), application);
        this.postSourceProvider =
                PostSourceFactory.create(MembersInjectors.<PostSource>noOp(), application);
        this.historySourceProvider =
                HistorySourceFactory.create(MembersInjectors.<HistorySource>noOp(), application);
        this.cacheSourceProvider =
                CacheSourceFactory.create(MembersInjectors.<CacheSource>noOp(), application);
        this.noticeSourceProvider =
                NoticeSourceFactory.create(MembersInjectors.<NoticeSource>noOp(), application);

        // The composite injector receives the application and all twelve source providers, which
        // must already be assigned; the composite provider then pairs it with the ServiceManager
        // provider.
        this.compositeRepositoryMembersInjector = CompositeRepositoryImplFactory.create(application,
                accountRemoteSourceProvider, conversationSourceProvider, accountSourceProvider,
                apiServiceFactoryProvider, adSourceProvider, draftSourceProvider, commentSourceProvider,
                tagSourceProvider, postSourceProvider, historySourceProvider, cacheSourceProvider,
                noticeSourceProvider);
        this.compositeRepositoryProvider =
                CompositeRepositoryDelegateFactory.create(compositeRepositoryMembersInjector, serviceManagerProvider);
        // UserInfoRepository injection depends only on the composite repository provider, so the
        // composite chain must be set up before this line.
        this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(compositeRepositoryProvider);
        this.userInfoRepositoryProvider =
                ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // The DynamicRepository provider takes the ServiceManager and the application directly,
        // with no separate injector.
        this.dynamicRepositoryProvider = ChannelRepository.create(serviceManagerProvider, application);
        // Needs the user info, account remote source and dynamic repository providers, so all
        // three are assigned above it.
        this.messageRepositoryMembersInjector = MessageRepositoryFactory.create(application,
                userInfoRepositoryProvider, accountRemoteSourceProvider, dynamicRepositoryProvider);
        this.messageRepositoryProvider =
                MessageRepositoryProvider.create(messageRepositoryMembersInjector, serviceManagerProvider);
        // The comment list repository shares userInfoRepositoryProvider with the message
        // repository and, like the others, pairs its injector with the ServiceManager.
        this.commentListRepositoryMembersInjector = CommentListRepositoryFactory.create(userInfoRepositoryProvider);
        this.commentListRepositoryProvider =
                CommentListRepositoryProvider.create(commentListRepositoryMembersInjector, serviceManagerProvider);

        // Argument order follows the injector's constructor: application, base repository, message
        // repository, comment list repository.
        this.messageReviewPresenterMembersInjector =
                MessageReviewPresenter_MembersInjector.create(application, baseDynamicRepositoryProvider,
                        messageRepositoryProvider, commentListRepositoryProvider);

        // The view comes from the module kept by the builder and is asked for when the presenter
        // is first built.
        this.provideMessageReviewContractViewProvider =
                MessageReviewModule_ProvideMessageReviewContractViewFactory.create(builder.messageReviewModule);

        // DoubleCheck builds the presenter on the first get and returns that same instance
        // afterwards, also across threads, so the view and the repositories injected into it are
        // fetched only once per component.
        this.messageReviewPresenterProvider = DoubleCheck.provider(
                MessageReviewPresenter_Factory.create(messageReviewPresenterMembersInjector, provideMessageReviewContractViewProvider));

        this.messageReviewActivityMembersInjector =
                MessageReviewActivity_MembersInjector.create(messageReviewPresenterProvider);
    }

    @Override
    public void inject(MessageReviewActivity activity) {
        // Hands the activity to the injector built over the memoized presenter provider; no
        // presenter or repository exists before the first such call.
        messageReviewActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MessageReviewModule messageReviewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before appComponent, so when both are missing the exception names
         * MessageReviewModule.
         */
        public MessageReviewComponent build() {
            if (messageReviewModule == null) {
                throw new IllegalStateException(MessageReviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageReviewComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build reports a missing value only
         * when the setter was never called.
         */
        public Builder messageReviewModule(MessageReviewModule messageReviewModule) {
            this.messageReviewModule = Preconditions.checkNotNull(messageReviewModule);
            return this;
        }

        /**
         * Calling a setter again replaces the earlier value; build uses whatever was set last.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
