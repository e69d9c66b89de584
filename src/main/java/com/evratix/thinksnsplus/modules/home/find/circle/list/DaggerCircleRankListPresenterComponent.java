/*
 * Dagger component that injects a CircleRankListFragment with its presenter. The Builder must be
 * given both a CircleRankListModule and an AppComponent before build() creates the component. The
 * constructor runs initialize, which wires the providers in order. Application and ServiceManager
 * come from AppComponent. They feed the repository factories, which feed the presenter's members
 * injector and factory, which feed the fragment injector. inject casts its argument and hands it
 * to that injector, and objects are only produced when injection calls get on the providers.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CircleRankListRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.PresenterRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerCircleRankListPresenterComponent implements CircleRankListPresenterComponent {
	/**
	 * Only applicationProvider and serviceManagerProvider read from AppComponent. Every other
	 * provider here is built on top of these two.
	 */
	private Provider<Application> applicationProvider;
	/**
	 * The MembersInjector fields apply member injection to an instance after it is constructed.
	 * Each one is handed to the factory of the matching Provider field.
	 */
	private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryLazy;
	private Provider<ServiceManager> serviceManagerProvider;
	private Provider<BaseDynamicRepository> repositoryProvider;
	private Provider<AccountRemoteSource> accountRemoteSourceProvider;
	private Provider<ApiServiceFactoryY> apiServiceFactoryYProvider;
	private Provider<ApiServiceFactoryBN> apiServiceFactoryBNProvider;
	private Provider<ApiServiceFactory> apiServiceFactoryProvider;
	private Provider<AdSource> adSourceProvider;
	private Provider<ApiServiceFactoryK> apiServiceFactoryKProvider;
	private Provider<ApiServiceFactoryC> apiServiceFactoryCProvider;
	private Provider<ApiServiceFactoryT> apiServiceFactoryTProvider;
	private Provider<ApiServiceFactoryP> apiServiceFactoryPProvider;
	private Provider<ApiServiceFactoryBH> apiServiceFactoryBHProvider;
	private Provider<ApiServiceFactoryBB> apiServiceFactoryBBProvider;
	private Provider<ApiServiceFactoryN> apiServiceFactoryNProvider;
	private MembersInjector<DataRepository> dataRepositoryLazy;
	private Provider<DataRepository> dataRepositoryProvider;
	private MembersInjector<UserInfoRepository> userInfoRepositoryLazy;
	private Provider<UserInfoRepository> userInfoRepositoryProvider;
	private Provider<CircleRankListRepository> circleRankListRepositoryProvider;
	private MembersInjector<CircleRankListPresenter> presenterLazy;
	/**
	 * Supplies the view from the module given to the Builder.
	 */
	private Provider<CircleRankListContract.View> viewProvider;
	private Provider<CircleRankListPresenter> presenterProvider;
	private MembersInjector<CircleRankListFragment> fragmentInjector;

	/**
	 * Private: only Builder.build calls it, after checking that both inputs are set. The assert
	 * runs only when assertions are enabled.
	 */
	private DaggerCircleRankListPresenterComponent(Builder builder) {  
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {  
		return new Builder();
	}

	// Builds the provider chain from the app component down to the fragment injector.
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {  
		// The anonymous Factory captures appComponent once. Each get call asks AppComponent again,
		// and Preconditions.checkNotNull throws a NullPointerException with this message if the
		// result is null.
		this.applicationProvider = new Factory<Application>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override public Application get() {
				return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
			}
		};
		// Each assignment uses providers assigned above it. Moving a line above the providers it
		// uses would pass null into the factory.
		this.baseDynamicRepositoryLazy = BaseDynamicRepository_MembersInjector.create(applicationProvider);
		this.serviceManagerProvider = new Factory<ServiceManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override public ServiceManager get() {
				return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};
		// BaseDynamicRepository instances are built from ServiceManager, then receive the
		// Application through the members injector.
		this.repositoryProvider = BaseDynamicRepository_Factory.create(baseDynamicRepositoryLazy, serviceManagerProvider);
		// These factories get a no-op members injector, so each instance receives only the
		// Application passed to its factory.
		this.accountRemoteSourceProvider = AccountRemoteSourceFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryYProvider = ApiServiceFactoryY_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryBNProvider = ApiServiceFactoryBN_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryProvider = ApiServiceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.adSourceProvider = AdSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryKProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryCProvider = ApiServiceFactoryC_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryTProvider = ApiServiceFactoryT_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryPProvider = ApiServiceFactoryP_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryBHProvider = ApiServiceFactoryBH_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryBBProvider = ApiServiceFactoryBB_Factory.create(MembersInjectors.noOp(), applicationProvider);
		this.apiServiceFactoryNProvider = ApiServiceFactoryN_Factory.create(MembersInjectors.noOp(), applicationProvider);
		// All thirteen providers are passed by position, so the order here must match the
		// parameter order of CompositeRepositoryImplFactory.create.
		this.dataRepositoryLazy = CompositeRepositoryImplFactory.create(applicationProvider, accountRemoteSourceProvider, apiServiceFactoryYProvider, apiServiceFactoryBNProvider, apiServiceFactoryProvider, adSourceProvider, apiServiceFactoryKProvider, apiServiceFactoryCProvider, apiServiceFactoryTProvider, apiServiceFactoryPProvider, apiServiceFactoryBHProvider, apiServiceFactoryBBProvider, apiServiceFactoryNProvider);
		// Combines the DataRepository members injector with ServiceManager to produce
		// DataRepository.
		this.dataRepositoryProvider = CompositeRepositoryDelegateFactory.create(dataRepositoryLazy, serviceManagerProvider);
		// Repositories chain here: DataRepository feeds UserInfoRepository, which in turn feeds
		// CircleRankListRepository.
		this.userInfoRepositoryLazy = CommentRepositoryFactory.create(dataRepositoryProvider);
		this.userInfoRepositoryProvider = ChatRepositoryProvider.create(userInfoRepositoryLazy, serviceManagerProvider);
		this.circleRankListRepositoryProvider = PresenterRepositoryFactory.create(serviceManagerProvider, userInfoRepositoryProvider);
		// Member injection on the presenter supplies Application, BaseDynamicRepository and
		// CircleRankListRepository after the presenter is constructed.
		this.presenterLazy = CircleRankListPresenter_MembersInjector.create(applicationProvider, repositoryProvider, circleRankListRepositoryProvider);
		// builder.module is non-null here, because build rejects a missing module before the
		// constructor runs.
		this.viewProvider = CircleRankListModule_ProvideViewFactory.create(builder.module);
		// Wrapped by DoubleCheck.provider, so within this component every fragment injection receives the same
		// presenter instance.
		this.presenterProvider = DoubleCheck.provider(CircleRankListPresenter_Factory.create(presenterLazy, viewProvider));
		// Fills the fragment's presenter from presenterProvider.
		this.fragmentInjector = CircleRankListFragment_MembersInjector.create(presenterProvider);
	}

	/**
	 * The cast means any object other than a CircleRankListFragment throws ClassCastException.
	 */
	@Override
	public void inject(Object object) {  
		injectCircleRankListFragment((CircleRankListFragment) object);
	}

	public void injectCircleRankListFragment(CircleRankListFragment fragment) {  
		fragmentInjector.injectMembers(fragment);
	}

	/**
	 * Both inputs are required. The setters reject null at once with a NullPointerException, and
	 * build throws IllegalStateException naming whichever input was never set.
	 */
	public static final class Builder {
		private CircleRankListModule module;
		private AppComponent appComponent;

		private Builder() {  
		}
		public CircleRankListPresenterComponent build() {  
			// The module is checked first, so when both inputs are missing the error names the
			// module.
			if (module == null) {
				throw new IllegalStateException(CircleRankListModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerCircleRankListPresenterComponent(this);
		}

		public Builder module(CircleRankListModule module) {  
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {  
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
