/*
 * Dagger component that wires the contact search screen. builder() collects an AppComponent and a
 * SearchContactModule, build() checks that both are set, and initialize chains providers from the
 * application and ServiceManager through local sources and repositories up to a presenter and then
 * a fragment injector. inject(fragment) is the only outward entry point; it hands the fragment a
 * presenter produced by that chain. Each provider is passed into factories created after it, so
 * the order of assignments in initialize is what makes the graph complete.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatGroupLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DigLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FollowFansLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowFansLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationLocalSource;
import com.evratix.thinksnsplus.data.source.local.SystemConversationLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagLocalSource;
import com.evratix.thinksnsplus.data.source.local.TagLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepositoryInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository;
import com.evratix.thinksnsplus.data.source.repository.CommonRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommonRepositoryInjector;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepositoryInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchContactComponentImpl implements SearchContactComponent {
  /**
   * Each provider and injector field is assigned exactly once, in initialize, and read only by
   * later steps of initialize or by inject.
   */
  private Provider<Application> applicationProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<DynamicCommentLocalSource> dynamicCommentLocalSourceProvider;

  private Provider<DynamicDetailLocalSource> dynamicDetailLocalSourceProvider;

  private Provider<GroupLocalSource> groupLocalSourceProvider;

  private Provider<DigLocalSource> digLocalSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<ChatGroupLocalSource> chatGroupLocalSourceProvider;

  private Provider<TagLocalSource> tagLocalSourceProvider;

  private Provider<SystemConversationLocalSource> systemConversationLocalSourceProvider;

  private Provider<FollowFansLocalSource> followFansLocalSourceProvider;

  private MembersInjector<CommonRepository> commonRepositoryInjector;

  private Provider<CommonRepository> commonRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<ChatInfoRepository> chatInfoRepositoryProvider;

  private Provider<ConversationLocalSource> conversationLocalSourceProvider;

  private MembersInjector<MessageConversationRepository> messageConversationRepositoryInjector;

  private Provider<MessageConversationRepository> messageConversationRepositoryProvider;

  private MembersInjector<BaseMessageRepository> baseMessageRepositoryInjector;

  private Provider<BaseMessageRepository> baseMessageRepositoryProvider;

  /**
   * Supplies the View that the presenter is constructed with; it comes from the builder's
   * SearchContactModule.
   */
  private Provider<SearchContactContract.View> provideViewProvider;

  private Provider<SearchContactPresenter> presenterProvider;

  private MembersInjector<SearchContactPresenter> presenterInjector;

  private MembersInjector<SearchContactFragment> fragmentInjector;

  /**
   * Private, so the only path in is ComponentBuilder.build(), which has already rejected missing
   * inputs. The assert only runs when assertions are enabled.
   */
  private SearchContactComponentImpl(ComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both appComponent(...) and searchContactModule(...) must be called on the returned builder
   * before build(), or build() throws.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Providers are assigned in dependency order. Moving an assignment above one whose field it
   * reads would pass null into a factory, because the field is not yet set.
   */
  private void initialize(final ComponentBuilder builder) {
    // The anonymous factory keeps its own reference to builder.appComponent. Each get() asks the
    // AppComponent again, and a null answer is turned into a NullPointerException with the given
    // message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // BaseDynamicRepository members get only the application; its factory then combines this
    // injector with the ServiceManager.
    this.baseDynamicRepositoryInjector = BaseDynamicRepositoryInjector.create(applicationProvider);

    // Same pattern as applicationProvider: each get() fetches the ServiceManager from the
    // AppComponent and rejects null.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManagerProvider);

    // All local sources here are built from the application alone. MembersInjectors.noOp() means
    // no fields are injected after construction.
    this.userInfoLocalSourceProvider = UserInfoLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicLocalSourceProvider = DynamicLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicLocalSourceProvider = TopicLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentLocalSourceProvider = DynamicCommentLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailLocalSourceProvider = DynamicDetailLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupLocalSourceProvider = GroupLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.digLocalSourceProvider = DigLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentLocalSourceProvider = CommentLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatGroupLocalSourceProvider = ChatGroupLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.tagLocalSourceProvider = TagLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationLocalSourceProvider = SystemConversationLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followFansLocalSourceProvider = FollowFansLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // CommonRepository members take the application plus the twelve local sources built just
    // above, so all of them must already be assigned.
    this.commonRepositoryInjector = CommonRepositoryInjector.create(applicationProvider, userInfoLocalSourceProvider, dynamicLocalSourceProvider,
        topicLocalSourceProvider, dynamicCommentLocalSourceProvider, dynamicDetailLocalSourceProvider, groupLocalSourceProvider,
        digLocalSourceProvider, commentLocalSourceProvider, chatGroupLocalSourceProvider, tagLocalSourceProvider,
        systemConversationLocalSourceProvider, followFansLocalSourceProvider);
    this.commonRepositoryProvider = CommonRepositoryFactory.create(commonRepositoryInjector, serviceManagerProvider);

    // UserInfoRepository depends on commonRepositoryProvider, which is why CommonRepository is
    // wired first.
    this.userInfoRepositoryInjector = UserInfoRepositoryInjector.create(commonRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryInjector, serviceManagerProvider);

    // BaseCircleRepository follows the same two-step pattern as BaseDynamicRepository: an
    // application-only injector, then a factory that adds the ServiceManager.
    this.baseCircleRepositoryInjector = BaseCircleRepositoryInjector.create(applicationProvider);
    this.baseCircleRepositoryProvider = BaseCircleRepositoryFactory.create(baseCircleRepositoryInjector, serviceManagerProvider);

    // ChatInfoRepository's factory takes the ServiceManager and the application directly and has
    // no separate members injector.
    this.chatInfoRepositoryProvider = ChatInfoRepositoryFactory.create(serviceManagerProvider, applicationProvider);
    this.conversationLocalSourceProvider = ConversationLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // The message conversation and base message repositories are wired from the same five
    // providers. Only their injector and factory classes differ.
    this.messageConversationRepositoryInjector = MessageConversationRepositoryInjector.create(applicationProvider, userInfoRepositoryProvider,
        userInfoLocalSourceProvider, chatInfoRepositoryProvider, conversationLocalSourceProvider);
    this.messageConversationRepositoryProvider = MessageConversationRepositoryFactory.create(messageConversationRepositoryInjector, serviceManagerProvider);

    this.baseMessageRepositoryInjector = BaseMessageRepositoryInjector.create(applicationProvider, userInfoRepositoryProvider,
        userInfoLocalSourceProvider, chatInfoRepositoryProvider, conversationLocalSourceProvider);
    this.baseMessageRepositoryProvider = BaseMessageRepositoryFactory.create(baseMessageRepositoryInjector, serviceManagerProvider);

    // The presenter's members come from the application and five repositories. The order of these
    // arguments must match the constructor of SearchContactPresenterInjector.
    this.presenterInjector = SearchContactPresenterInjector.create(applicationProvider, baseDynamicRepositoryProvider,
        userInfoRepositoryProvider, baseCircleRepositoryProvider, messageConversationRepositoryProvider, baseMessageRepositoryProvider);

    this.provideViewProvider = SearchContactViewFactory.create(builder.searchContactModule);

    // The presenter is constructed with the module's view first and then has its members injected,
    // as SearchContactPresenterFactory.get shows.
    this.presenterProvider = SearchContactPresenterFactory.create(presenterInjector, provideViewProvider);

    this.fragmentInjector = SearchContactFragmentInjector.create(presenterProvider);
  }

  /**
   * Each call runs presenterProvider.get(), and SearchContactPresenterFactory builds a new
   * presenter every time. So injecting twice gives the fragment a different presenter each time.
   */
  @Override
  public void inject(SearchContactFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs the graph cannot build itself. Its constructor is private, so it is
   * obtained only through builder().
   */
  public static final class ComponentBuilder {
    private SearchContactModule searchContactModule;

    private AppComponent appComponent;

    private ComponentBuilder() {}

    /**
     * Fails fast when an input is missing. For example, calling only appComponent(...) and then
     * build() throws IllegalStateException naming SearchContactModule.
     */
    public SearchContactComponent build() {
      if (searchContactModule == null) {
        throw new IllegalStateException(SearchContactModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.evratix.thinksnsplus.base.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchContactComponentImpl(this);
    }

    /**
     * A null module throws here at once through checkNotNull, instead of surfacing later in
     * build(). Returns this so calls can be chained.
     */
    public ComponentBuilder searchContactModule(SearchContactModule searchContactModule) {
      this.searchContactModule = Preconditions.checkNotNull(searchContactModule);
      return this;
    }

    /**
     * Same rule as searchContactModule: a null AppComponent is rejected immediately, and the
     * builder is returned for chaining.
     */
    public ComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
