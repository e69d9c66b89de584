/*
 * Wires by hand the object graph that ends with a MemberListPresenter placed into
 * MemberListFragment. The Builder must receive both a MemberListModule and an AppComponent before
 * build. The constructor then calls initialize once, which chains providers in dependency order:
 * Application and ServiceManager read from the AppComponent, then the individual sources, the
 * composite DataRepository, the UserInfoRepository, the presenter, and finally the fragment
 * injector. inject only delegates to that injector, so each inject call asks presenterProvider for
 * a presenter.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSource;
import com.evratix.thinksnsplus.data.source.local.AccountStore;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryCreator;
import com.evratix.thinksnsplus.data.source.local.ApiSource;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserSource;
import com.evratix.thinksnsplus.data.source.local.UserSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberListComponentImpl implements MemberListComponent {
  private Provider<Application> application;

  private MembersInjector<BaseDynamicRepository> applicationRepository;

  private Provider<BaseDynamicRepository> dynamicRepository;

  private Provider<ServiceManager> serviceManager;

  private Provider<AccountRemoteSource> accountRemoteSource;

  private Provider<UserSource> userSource;

  private Provider<AccountStore> accountStore;

  private Provider<ApiServiceFactory> apiServiceFactory;

  private Provider<AdSource> adSource;

  private Provider<AccountSource> accountSource;

  private Provider<CommentSource> commentSource;

  private Provider<TopicSource> topicSource;

  private Provider<MessageSource> messageSource;

  private Provider<NoticeSource> noticeSource;

  private Provider<GroupSource> groupSource;

  private Provider<ApiSource> apiSource;

  /**
   * Holds a MembersInjector despite the name; together with serviceManager it is turned into
   * dataRepository.
   */
  private MembersInjector<DataRepository> dataRepositoryLazy;

  private Provider<DataRepository> dataRepository;

  private MembersInjector<UserInfoRepository> userInfoRepositoryLazy;

  private Provider<UserInfoRepository> userInfoRepository;

  private MembersInjector<MemberListPresenter> presenterLazy;

  private Provider<MemberListContract.View> viewProvider;

  private Provider<MemberListPresenter> presenterProvider;

  private MembersInjector<MemberListFragment> fragmentMembersInjector;

  /**
   * Delegates to injectFragment; a null fragment reaches MemberListFragmentMembersInjector, which
   * throws NullPointerException.
   */
  @Override
  public void inject(MemberListFragment fragment) {
    injectFragment(fragment);
  }

  private MemberListComponentImpl(Builder builder) {
    // The assert runs only when assertions are enabled; build has already rejected a builder that
    // is missing either dependency.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each factory receives fields that are already assigned, so the assignments must stay in this
   * order: moving one above a field it uses would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    // The anonymous Factory captures builder.appComponent when initialize runs, but calls
    // Application() only on each get. Preconditions.checkNotNull turns a null result into a
    // NullPointerException with the given message.
    this.application = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must be assigned before dynamicRepository, which is created from it and from serviceManager.
    this.applicationRepository = ApplicationRepositoryFactory.create(application);

    this.serviceManager = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dynamicRepository =
        DynamicRepositoryFactory.create(applicationRepository, serviceManager);

    // Every source provider from here through apiSource is created from MembersInjectors.noOp()
    // and the application provider.
    this.accountRemoteSource =
        AccountRemoteSourceFactory.create(MembersInjectors.noOp(), application);

    this.userSource =
        UserSourceFactory.create(MembersInjectors.noOp(), application);

    this.accountStore =
        AccountDataSource.create(MembersInjectors.noOp(), application);

    this.apiServiceFactory =
        ApiServiceFactoryCreator.create(MembersInjectors.noOp(), application);

    this.adSource = AdSourceFactory.create(MembersInjectors.noOp(), application);

    this.accountSource =
        AccountFactory.create(MembersInjectors.noOp(), application);

    this.commentSource =
        CommentFactory.create(MembersInjectors.noOp(), application);

    this.topicSource =
        TopicSourceFactory.create(MembersInjectors.noOp(), application);

    this.messageSource =
        MessageSourceFactory.create(MembersInjectors.noOp(), application);

    this.noticeSource =
        NoticeSourceFactory.create(MembersInjectors.noOp(), application);

    this.groupSource =
        GroupSourceFactory.create(MembersInjectors.noOp(), application);

    this.apiSource =
        ApiModule.create(MembersInjectors.noOp(), application);

    // The thirteen arguments are positional (application followed by twelve sources), so adding or
    // reordering a source means changing both this call and CompositeRepositoryImplFactory.create.
    this.dataRepositoryLazy =
        CompositeRepositoryImplFactory.create(
            application,
            accountRemoteSource,
            userSource,
            accountStore,
            apiServiceFactory,
            adSource,
            accountSource,
            commentSource,
            topicSource,
            messageSource,
            noticeSource,
            groupSource,
            apiSource);

    this.dataRepository = CompositeRepositoryDelegateFactory.create(dataRepositoryLazy, serviceManager);

    this.userInfoRepositoryLazy =
        CommentRepositoryFactory.create(dataRepository);

    this.userInfoRepository =
        ChatRepositoryProvider.create(userInfoRepositoryLazy, serviceManager);

    // The presenter injector receives the application, dynamicRepository and userInfoRepository;
    // dataRepository reaches it only through userInfoRepository.
    this.presenterLazy =
        MemberListPresenterFactory.create(
            application, dynamicRepository, userInfoRepository);

    // builder.module is the MemberListModule that the fragment constructs with itself in onCreate,
    // so the view side of the presenter comes from there.
    this.viewProvider = MemberListViewFactory.create(builder.module);

    // Combines the presenter injector with the view provider; fragmentMembersInjector reads
    // presenters from this provider.
    this.presenterProvider =
        MemberListPresenterProviderFactory.create(presenterLazy, viewProvider);

    this.fragmentMembersInjector =
        MemberListFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Public alongside inject; both paths run the same fragmentMembersInjector.
   */
  public void injectFragment(MemberListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required dependencies; each setter rejects null at once and returns the
   * builder so calls can be chained.
   */
  public static final class Builder {

    private MemberListModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder with neither dependency set reports the missing
     * MemberListModule by its canonical name.
     */
    public MemberListComponent build() {
      if (module == null) {
        throw new IllegalStateException(MemberListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MemberListComponentImpl(this);
    }

    public Builder memberListModule(MemberListModule memberListModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // at build's IllegalStateException check.
      this.module = Preconditions.checkNotNull(memberListModule);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
