/*
 * Dagger component that builds the object graph for the local-contacts fragment. initialize wires
 * providers in dependency order. It starts from the Application and ServiceManager exposed by
 * AppComponent, then builds the local data sources, the repositories and the presenter members
 * injector. The view comes from LocalContactModule, the presenter from PresenterFactory, and the
 * fragment injector last. Each field is read at the time it is passed to a later factory, so a
 * provider must be assigned before anything that uses it. inject casts its argument to
 * LocalContactFragment and sets the fragment's presenter. The Builder needs both the module and
 * the app component before build succeeds.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentSource;
import com.evratix.thinksnsplus.data.source.local.CommentSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DataSourceProviderRef;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.local.FileSource;
import com.evratix.thinksnsplus.data.source.local.FileSourceFactory;
import com.evratix.thinksnsplus.data.source.local.FriendSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ImageSource;
import com.evratix.thinksnsplus.data.source.local.ImageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LikeSource;
import com.evratix.thinksnsplus.data.source.local.LikeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.MessageSource;
import com.evratix.thinksnsplus.data.source.local.MessageSourceFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSourceFactory;
import com.evratix.thinksnsplus.data.source.local.PostSource;
import com.evratix.thinksnsplus.data.source.local.PostSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ReportSource;
import com.evratix.thinksnsplus.data.source.local.ReportSourceFactory;
import com.evratix.thinksnsplus.data.source.local.TagSource;
import com.evratix.thinksnsplus.data.source.local.TagSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryBuilder;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.RepositoryMembersFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalContactComponentImpl implements LocalContactComponent {
	  /**
	   * Every provider and injector is set once in initialize and then used by the factories that
	   * received it.
	   */
	  private Provider<Application> applicationProvider;

	  private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;

	  private Provider<ServiceManager> serviceManagerProvider;

	  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

	  private Provider<ChatDataSource> dataSourceProvider;

	  private Provider<AccountRemoteSource> userCacheProvider;

	  private Provider<DataSourceRef> contactCacheProvider;

	  private MembersInjector<CompositeRepositoryProvider> contactsRepositoryMembersInjector;

	  private Provider<CompositeRepositoryProvider> contactsRepositoryProvider;

	  private Provider<MessageSource> messageSourceProvider;

	  private Provider<FriendSource> friendSourceProvider;

	  private Provider<CommentSource> commentSourceProvider;

	  private Provider<PostSource> postSourceProvider;

	  private Provider<GroupSource> groupSourceProvider;

	  private Provider<NoticeSource> noticeSourceProvider;

	  private Provider<ReportSource> reportSourceProvider;

	  private Provider<LikeSource> likeSourceProvider;

	  private Provider<ImageSource> imageSourceProvider;

	  private Provider<FileSource> fileSourceProvider;

	  private Provider<TagSource> tagSourceProvider;

	  private MembersInjector<DataRepository> userRepositoryMembersInjector;

	  private Provider<DataRepository> userRepositoryProvider;

	  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

	  private Provider<UserInfoRepository> userInfoRepositoryProvider;

	  private MembersInjector<DynamicRepositoryHelper> friendsRepositoryMembersInjector;

	  private Provider<DynamicRepositoryHelper> friendsRepositoryProvider;

	  private MembersInjector<ContactListPresenter> presenterMembersInjector;

	  private Provider<LocalContactContract.View> viewProvider;

	  private Provider<ContactListPresenter> presenterProvider;

	  private MembersInjector<LocalContactFragment> fragmentMembersInjector;

	  /**
	   * The graph is built right away in the constructor, which only build() can call once both
	   * builder fields are set.
	   */
	  private LocalContactComponentImpl(Builder builder) {  assert builder != null;
	    initialize(builder); }

	  public static Builder builder() {
	    return new Builder();
	  }

	  private void initialize(final Builder builder) {
	  // Reads builder.appComponent when the factory is created, but calls Application() on each
	  // get and throws if it returns null.
	  this.applicationProvider = new Factory<Application>() {
	      private final AppComponent appComponent = builder.appComponent;

	      public Application get() {  return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method"); }
	    };

	  // This injector feeds DynamicRepositoryFactory and, through dynamicRepositoryProvider,
	  // BaseInjector in the presenter injector.
	  this.dynamicRepositoryMembersInjector = ApplicationRepositoryFactory.create(applicationProvider);

	  // Same pattern as applicationProvider: the null check happens on each get, not at build
	  // time.
	  this.serviceManagerProvider = new Factory<ServiceManager>() {
	      private final AppComponent appComponent = builder.appComponent;

	      public ServiceManager get() {  return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method"); }
	    };

	  this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);

	  this.dataSourceProvider = ChatDataSourceFactory.create(serviceManagerProvider);

	  // The local sources get a no-op members injector and need only the Application.
	  this.userCacheProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.contactCacheProvider = DataSourceProviderRef.create(MembersInjectors.noOp(), applicationProvider);

	  // contactsRepository needs the chat data source, the user cache and contactCacheProvider, so
	  // those three must be assigned above this line.
	  this.contactsRepositoryMembersInjector = CompositeRepositoryBuilder.create(dataSourceProvider, userCacheProvider, contactCacheProvider);

	  this.contactsRepositoryProvider = CompositeRepositoryFactory.create(contactsRepositoryMembersInjector, serviceManagerProvider);

	  this.messageSourceProvider = MessageSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.friendSourceProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

	  this.commentSourceProvider = CommentSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.postSourceProvider = PostSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.groupSourceProvider = GroupSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.noticeSourceProvider = NoticeSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.reportSourceProvider = ReportSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.likeSourceProvider = LikeSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.imageSourceProvider = ImageSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.fileSourceProvider = FileSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  this.tagSourceProvider = TagSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

	  // This injector takes the Application, the shared user cache and every local source assigned
	  // above, in this argument order; swapping two sources of the same provider type would go
	  // unnoticed.
	  this.userRepositoryMembersInjector =
	  CompositeRepositoryImplFactory.create(
	          applicationProvider,
	          userCacheProvider,
	          messageSourceProvider,
	          friendSourceProvider,
	          commentSourceProvider,
	          postSourceProvider,
	          groupSourceProvider,
	          noticeSourceProvider,
	          reportSourceProvider,
	          likeSourceProvider,
	          imageSourceProvider,
	          fileSourceProvider,
	          tagSourceProvider);

	  // The repository chain continues in order: userRepositoryProvider feeds the injector for
	  // userInfoRepository, which feeds its provider.
	  this.userRepositoryProvider = CompositeRepositoryDelegateFactory.create(userRepositoryMembersInjector, serviceManagerProvider);

	  this.userInfoRepositoryMembersInjector = CommentRepositoryFactory.create(userRepositoryProvider);

	  this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

	  // friendsRepository is wired from the same three inputs as contactsRepository, with its own
	  // injector and provider.
	  this.friendsRepositoryMembersInjector = RepositoryMembersFactory.create(dataSourceProvider, userCacheProvider, contactCacheProvider);

	  this.friendsRepositoryProvider = RepositoryFactory.create(friendsRepositoryMembersInjector, serviceManagerProvider);

	  // The argument order must match ContactListPresenter_MembersInjector.create;
	  // userCacheProvider is the same provider object given to the repositories above.
	  this.presenterMembersInjector = ContactListPresenter_MembersInjector.create(
	          applicationProvider,
	          dynamicRepositoryProvider,
	          contactsRepositoryProvider,
	          userInfoRepositoryProvider,
	          friendsRepositoryProvider,
	          userCacheProvider);

	  // The view is the instance held by the module passed to the Builder.
	  this.viewProvider = ViewFactory.create(builder.localContactModule);

	  // PresenterFactory constructs a new presenter with the view and then runs
	  // presenterMembersInjector on it.
	  this.presenterProvider = PresenterFactory.create(presenterMembersInjector, viewProvider);

	  // Built last because it needs presenterProvider.
	  this.fragmentMembersInjector = LocalContactFragment_MembersInjector.create(presenterProvider);
	  }

	  /**
	   * Any object that is not a LocalContactFragment throws ClassCastException here.
	   */
	  @Override
	  public void inject(Object o) {
	  LocalContactFragment fragment = (LocalContactFragment) o;
	  injectFragment(fragment);
	  }

	  public void injectFragment(LocalContactFragment fragment) {
	  fragmentMembersInjector.injectMembers(fragment);
	  }

	  public static final class Builder {
	    private LocalContactModule localContactModule;

	    private AppComponent appComponent;

	    private Builder() {
	    }

	    /**
	     * Fails fast with the name of the missing dependency, so no partial graph is ever built.
	     */
	    public LocalContactComponent build() {
		      if (localContactModule == null) {
		        throw new IllegalStateException(LocalContactModule.class.getCanonicalName() + " must be set");
		      }
		      if (appComponent == null) {
		        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
		      }
		    return new LocalContactComponentImpl(this);
	    }

	    /**
	     * Passing null throws at once through Preconditions.checkNotNull rather than in build.
	     */
	    public Builder localContactModule(LocalContactModule localContactModule) {
			  this.localContactModule = Preconditions.checkNotNull(localContactModule);
			  return this;
	    }

	    public Builder appComponent(AppComponent appComponent) {
			  this.appComponent = Preconditions.checkNotNull(appComponent);
			  return this;
	    }
	  }
	}
