/*
 * Wires MyFriendsListActivity's dependencies by building a provider graph once, in the
 * constructor. Builder must be given both a MyFriendsListModule and an AppComponent, or build()
 * throws. Application and ServiceManager come from the AppComponent through small factories that
 * reject null. These feed the repositories, the chat data source and the local user sources, which
 * meet in the presenter injector. The view comes from the module, and the single presenter is
 * finally handed to the activity injector.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelperFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelperMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MyFriendsListComponentImpl implements MyFriendsListComponent {
	private MembersInjector<MyFriendsListActivity> activityInjector;

	private MembersInjector<MyFriendsListPresenter> presenterInjector;

	private Provider<MyFriendsListPresenter> presenterProvider;

	private Provider<MyFriendsListContract.View> viewProvider;

	private MembersInjector<DynamicRepositoryHelper> repositoryInjectorNested;

	private MembersInjector<BaseDynamicRepository> repositoryInjector;

	private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

	private Provider<Application> applicationProvider;

	private Provider<ServiceManager> serviceManagerProvider;

	private Provider<ChatDataSource> dataSourceProvider;

	private Provider<UserInfoBeanLocalSource> userInfoBeanProvider;

	private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

	private Provider<DynamicRepositoryHelper> repositoryProviderNested;

	@Override
	public void inject(Object p0) {
		// The argument is cast straight to MyFriendsListActivity, so passing any other object
		// throws ClassCastException.
		injectActivity((MyFriendsListActivity)p0);
	}

	private MyFriendsListComponentImpl(Builder builder) {
		// The assert only runs with assertions enabled; the private constructor means
		// builder().build() is the only way in, and build() has already checked both fields.
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// Each get() asks the AppComponent again rather than caching, and a null result throws
		// NullPointerException with the message below.
		this.applicationProvider = new Factory<Application>() {

			// The AppComponent is captured when initialize runs, so later changes to the builder
			// don't reach this factory.
			private final AppComponent component = builder.appComponent;

			@Override
			public Application get() {
				return application();
			}
			public Application application() {

				return Preconditions.checkNotNull(component.Application(), "Cannot return null from a non-@Nullable component method");
			}
		};
		// Built before baseDynamicRepositoryProvider because that factory takes this injector as
		// its first argument; the providers below are likewise created in dependency order.
		this.repositoryInjector = BaseDynamicRepositoryMembersInjector.create(applicationProvider);
		this.serviceManagerProvider = new Factory<ServiceManager>() {

			private final AppComponent component = builder.appComponent;

			@Override
			public ServiceManager get() {
				return serviceManager();
			}
			public ServiceManager serviceManager() {

				return Preconditions.checkNotNull(component.serviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};
		this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(repositoryInjector, serviceManagerProvider);
		this.dataSourceProvider = ChatDataSourceFactory.create(serviceManagerProvider);
		// Both local sources get no-op member injectors, so they receive only the Application
		// through their factories.
		this.userInfoBeanProvider = UserInfoBeanLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.userInfoLocalSourceProvider = UserInfoLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
		// The helper gets the chat data source and both local user sources injected into its
		// members, then is built by the factory below with the ServiceManager.
		this.repositoryInjectorNested = DynamicRepositoryHelperMembersInjector.create(dataSourceProvider, userInfoBeanProvider, userInfoLocalSourceProvider);
		this.repositoryProviderNested = DynamicRepositoryHelperFactory.create(repositoryInjectorNested, serviceManagerProvider);
		this.presenterInjector = MyFriendsListPresenterMembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, repositoryProviderNested);
		// The view is supplied by the module passed to the builder, which build() guarantees is
		// non-null.
		this.viewProvider = MyFriendsListModuleProvideViewFactory.create(builder.module);
		// DoubleCheck.provider wraps the presenter factory so that every get() from this component returns the same
		// presenter.
		this.presenterProvider = DoubleCheck.provider(MyFriendsListPresenterFactory.create(presenterInjector, viewProvider));
		// The activity injector receives the shared presenter provider, so the activity gets the
		// same presenter the component caches.
		this.activityInjector = MyFriendsListActivityMembersInjector.create(presenterProvider);
	}

	public void injectActivity(MyFriendsListActivity activity) {
		activityInjector.injectMembers(activity);
	}
	public static final class Builder {
		private MyFriendsListModule module;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Calling only setAppComponent, for example, reaches the first check and throws
		 * IllegalStateException naming MyFriendsListModule.
		 */
		public MyFriendsListComponent build() {
			if (module == null) {
				throw new IllegalStateException(MyFriendsListModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new MyFriendsListComponentImpl(this);
		}

		public Builder setMyFriendsListModule(MyFriendsListModule module) {
			// A null module is rejected here with NullPointerException instead of surfacing later
			// in build().
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
