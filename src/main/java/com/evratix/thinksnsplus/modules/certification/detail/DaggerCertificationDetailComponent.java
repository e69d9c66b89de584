/*
 * Wires the objects behind the certification detail screen. A Builder collects a module and an
 * app-level component, and build checks both before the private constructor runs initialize once.
 * Application and ServiceManager come from the app component on demand and feed a chain of source
 * providers, a composite data repository, a user info repository and finally the presenter's
 * members injector. The presenter provider is wrapped in DoubleCheck, so each component holds a
 * single presenter, which inject hands to the activity.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.FeedSource;
import com.evratix.thinksnsplus.data.source.local.FeedSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FileFactory;
import com.evratix.thinksnsplus.data.source.local.FileSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource;
import com.evratix.thinksnsplus.data.source.local.GroupSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ImageSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSource;
import com.evratix.thinksnsplus.data.source.local.NoticeSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SearchSource;
import com.evratix.thinksnsplus.data.source.local.SearchSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SettingSource;
import com.evratix.thinksnsplus.data.source.local.TopicSource;
import com.evratix.thinksnsplus.data.source.local.TopicSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoRemoteFactory;
import com.evratix.thinksnsplus.data.source.local.WalletFactory;
import com.evratix.thinksnsplus.data.source.local.WalletSource;
import com.evratix.thinksnsplus.data.source.local.WalletSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryImpl_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImpl_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProviderFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings("unchecked")
public final class DaggerCertificationDetailComponent implements CertificationDetailComponent {
    /**
     * Assigned last in initialize and used only by inject, so it is ready once the constructor
     * returns.
     */
    private MembersInjector<CertificationDetailActivity> activityMembersInjector;

    /**
     * Bridges to the app component; each get calls back into it instead of caching the result.
     */
    private Provider<Application> applicationProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private MembersInjector<DataRepository> compositeRepositoryImplMembersInjector;
    private MembersInjector<BaseDynamicRepository> dynamicRepositoryImplMembersInjector;
    private Provider<BaseDynamicRepository> dynamicRepositoryImplProvider;
    private Provider<WalletFactory> certificationRepositoryImplProvider;
    private Provider<AccountRemoteSource> userInfoRepositoryImplProvider;
    private Provider<FeedSource> feedRepositoryImplProvider;
    private Provider<GroupSource> groupRepositoryImplProvider;
    private Provider<ApiServiceFactory> commentRepositoryImplProvider;
    private Provider<AdSource> likeRepositoryProvider;
    private Provider<ImageSource> imageRepositoryProvider;
    private Provider<FileSource> fileRepositoryProvider;
    private Provider<TopicSource> topicRepositoryProvider;
    private Provider<WalletSource> walletRepositoryProvider;
    private Provider<NoticeSource> noticeRepositoryProvider;
    private Provider<SearchSource> searchRepositoryProvider;
    private Provider<SettingSource> settingRepositoryProvider;
    /**
     * Assembled from a members injector fed by thirteen providers plus the service manager, and
     * the user info repository provider below depends on it.
     */
    private Provider<DataRepository> compositeRepositoryImplProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<CertificationDetailPresenter> certificationDetailPresenterMembersInjector;
    private Provider<CertificationDetailContract.View> provideCertificationDetailContractViewProvider;
    /**
     * Scoped through DoubleCheck, so every get on this component returns the same presenter.
     */
    private Provider<CertificationDetailPresenter> certificationDetailPresenterProvider;

    private DaggerCertificationDetailComponent(Builder builder) {
        // Checked only when JVM assertions are enabled; build always passes itself here, so it is
        // non-null on that path.
        assert builder != null;
        // All providers and injectors are created here, once per component instance.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call reads the field's current value, so a provider must be assigned before any
     * later line passes it on; moving a line earlier would hand null to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationProvider = new Factory<Application>() {
            // Captured when this factory is created, so setting a different app component on the
            // builder afterwards does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Throws NullPointerException with this message whenever the app component returns
                // a null Application, checked on every get.
                return checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs only the Application provider, so it can be built right after it.
        this.dynamicRepositoryImplMembersInjector = BaseDynamicRepository_MembersInjector.create(applicationProvider);
        this.serviceManagerProvider = new Factory<ServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                // Same null rule as the Application bridge, applied on every get.
                return checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both arguments must already be assigned above, since their values are read at this
        // moment.
        this.dynamicRepositoryImplProvider = BaseDynamicRepositoryFactory.create(dynamicRepositoryImplMembersInjector, serviceManagerProvider);
        // These sources get a no-op members injector, so no fields are injected into them after
        // construction, and their only dependency is the Application provider.
        this.certificationRepositoryImplProvider = FileFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoRepositoryImplProvider = UserInfoRemoteFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedRepositoryImplProvider = FeedSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupRepositoryImplProvider = GroupSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentRepositoryImplProvider = ApiServiceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.likeRepositoryProvider = AdSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.imageRepositoryProvider = AccountFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.fileRepositoryProvider = CommentFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.topicRepositoryProvider = TopicSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletRepositoryProvider = WalletSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.noticeRepositoryProvider = NoticeSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.searchRepositoryProvider = SearchSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.settingRepositoryProvider = ApiModule.create(MembersInjectors.noOp(), applicationProvider);
        // Receives the Application provider and the twelve source providers above, so all of them
        // must be assigned before this call.
        this.compositeRepositoryImplMembersInjector = CompositeRepositoryImpl_MembersInjector.create(
                applicationProvider,
                userInfoRepositoryImplProvider,
                feedRepositoryImplProvider,
                groupRepositoryImplProvider,
                commentRepositoryImplProvider,
                likeRepositoryProvider,
                imageRepositoryProvider,
                fileRepositoryProvider,
                topicRepositoryProvider,
                walletRepositoryProvider,
                noticeRepositoryProvider,
                searchRepositoryProvider,
                settingRepositoryProvider);
        this.compositeRepositoryImplProvider = CompositeRepositoryImplFactory.create(compositeRepositoryImplMembersInjector, serviceManagerProvider);
        // Depends on the composite repository provider, which is why that provider is created on
        // the line before.
        this.userInfoRepositoryMembersInjector = CommentRepositoryImpl_MembersInjector.create(compositeRepositoryImplProvider);
        // The user info repository combines the injector just built with the service manager
        // provider.
        this.userInfoRepositoryProvider = CompositeRepositoryProviderFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // Presenter field injection draws on the Application, dynamic repository, certification
        // source and user info repository providers, all assigned above.
        this.certificationDetailPresenterMembersInjector = CertificationDetailPresenter_MembersInjector.create(
                applicationProvider,
                dynamicRepositoryImplProvider,
                certificationRepositoryImplProvider,
                userInfoRepositoryProvider);
        // The view comes from the module given to setModule; build ensures that module is
        // non-null.
        this.provideCertificationDetailContractViewProvider = ViewModule.create(builder.module);
        // DoubleCheck keeps the first presenter created, so repeated inject calls on this
        // component share one presenter and its view.
        this.certificationDetailPresenterProvider = DoubleCheck.provider(PresenterModule.create(
                certificationDetailPresenterMembersInjector,
                provideCertificationDetailContractViewProvider));
        // Comes last because it needs the scoped presenter provider.
        this.activityMembersInjector = PresenterActivity_MembersInjector.create(certificationDetailPresenterProvider);
    }

    /**
     * Calling this for several activities on one component reuses the same scoped presenter.
     */
    @Override
    public void inject(CertificationDetailActivity activity) {
        this.activityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; the setters may be called in any order, and a later call
     * replaces an earlier value.
     */
    public static final class Builder {
        private CertificationDetailModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component, so if both are missing only the module's
         * name appears in the exception.
         */
        public CertificationDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(CertificationDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads module and appComponent from this builder during initialize.
            return new DaggerCertificationDetailComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException instead of waiting for build.
         */
        public Builder setModule(CertificationDetailModule module) {
            this.module = checkNotNull(module);
            return this;
        }

        /**
         * Like setModule, null fails at once; the component's bridges later call Application and
         * serviceManager on this instance.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }
}
