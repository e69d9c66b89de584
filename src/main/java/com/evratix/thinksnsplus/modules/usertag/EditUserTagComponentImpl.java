/*
 * Builds the object graph for the tag editing screen and injects EditUserTagActivity. Builder
 * requires an EditUserTagPresenterModule and an AppComponent. initialize derives providers from
 * the Application and ServiceManager exposed by AppComponent, running through twelve local sources
 * and a composite DataRepository to a UserInfoRepository. It also adds a DynamicRepository and the
 * tag storage pair UserTagDao and TagCategoryCache, then hands six providers to
 * EditUserTagPresenter_MembersInjector. The presenter provider feeds the activity injector, which
 * inject and injectActivity both use.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountCache;
import com.evratix.thinksnsplus.data.source.local.AccountDataCache;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountFactory;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.AdSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiCache;
import com.evratix.thinksnsplus.data.source.local.ApiModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryProvider;
import com.evratix.thinksnsplus.data.source.local.CommentCache;
import com.evratix.thinksnsplus.data.source.local.CommentFactory;
import com.evratix.thinksnsplus.data.source.local.DraftCache;
import com.evratix.thinksnsplus.data.source.local.DraftCacheFactory;
import com.evratix.thinksnsplus.data.source.local.FeedCache;
import com.evratix.thinksnsplus.data.source.local.FeedCacheFactory;
import com.evratix.thinksnsplus.data.source.local.MessageCache;
import com.evratix.thinksnsplus.data.source.local.MessageCacheFactory;
import com.evratix.thinksnsplus.data.source.local.NoticeCache;
import com.evratix.thinksnsplus.data.source.local.NoticeCacheFactory;
import com.evratix.thinksnsplus.data.source.local.SettingCache;
import com.evratix.thinksnsplus.data.source.local.SettingCacheFactory;
import com.evratix.thinksnsplus.data.source.local.TagCategoryCache;
import com.evratix.thinksnsplus.data.source.local.TagCategoryCacheFactory;
import com.evratix.thinksnsplus.data.source.local.TagCategoryCacheInjector;
import com.evratix.thinksnsplus.data.source.local.ThemeDataSource;
import com.evratix.thinksnsplus.data.source.local.UserTagDao;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChannelRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryDelegateFactory;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryImplFactory;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditUserTagComponentImpl implements EditUserTagComponent {
    private Provider<EditUserTagContract.View> view;

    /**
     * Not wrapped in DoubleCheck, so this class adds no caching; whether repeated get() calls
     * share one presenter is up to EditUserTagPresenterFactory.
     */
    private Provider<EditUserTagPresenter> presenter;

    private dagger.MembersInjector<EditUserTagActivity> activityInjector;

    private Provider<Application> application;

    private dagger.MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

    private Provider<ServiceManager> serviceManager;

    private Provider<BaseDynamicRepository> baseDynamicRepository;

    private Provider<DynamicRepository> dynamicRepository;

    private Provider<AccountRemoteSource> accountRemoteSource;

    private Provider<FeedCache> feedCache;

    private Provider<AccountDataCache> accountDataCache;

    private Provider<ApiServiceFactory> apiServiceFactory;

    private Provider<AdSource> adSource;

    private Provider<AccountCache> accountCache;

    private Provider<CommentCache> commentCache;

    private Provider<DraftCache> draftCache;

    private Provider<MessageCache> messageCache;

    private Provider<NoticeCache> noticeCache;

    private Provider<SettingCache> settingCache;

    private Provider<ApiCache> apiCache;

    private dagger.MembersInjector<DataRepository> dataRepositoryInjector;

    private Provider<DataRepository> dataRepository;

    private dagger.MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

    private Provider<UserInfoRepository> userInfoRepository;

    /**
     * Read by two consumers, the tag cache's members injector and the presenter injector, which
     * both receive this same provider.
     */
    private Provider<UserTagDao> tagDaoProvider;

    private dagger.MembersInjector<TagCategoryCache> tagCacheInjector;

    private Provider<TagCategoryCache> tagCacheProvider;

    private dagger.MembersInjector<EditUserTagPresenter> presenterInjector;

    @Override
    public void inject(Object instance) {
        // The parameter is Object, so the cast throws ClassCastException for anything that is not
        // an EditUserTagActivity.
        injectActivity((EditUserTagActivity) instance);
    }

    private EditUserTagComponentImpl(Builder builder) {
        // Only build() calls this constructor, after checking both builder fields; the assert
        // takes effect only with -ea.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the current value of the fields passed to it, so providers are
     * assigned in dependency order, for example tagDaoProvider before tagCacheInjector and
     * tagCacheInjector before tagCacheProvider; reordering would pass a null onward.
     */
    private void initialize(final Builder builder) {
        this.application =
                new Factory<Application>() {
                    // Copied once when initialize runs, so later changes to the builder do not
                    // affect this factory.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return getApplication();
                    }

                    public Application getApplication() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The base dynamic repository's injector needs only the Application; its provider below
        // adds ServiceManager.
        this.baseDynamicRepositoryInjector = ApplicationRepositoryFactory.create(application);
        this.serviceManager =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return getServiceManager();
                    }

                    public ServiceManager getServiceManager() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.baseDynamicRepository =
                DynamicRepositoryFactory.create(baseDynamicRepositoryInjector, serviceManager);
        // Built directly from ServiceManager and the Application, separate from the
        // BaseDynamicRepository chain above; the presenter receives it as tagRepository.
        this.dynamicRepository = ChannelRepository.create(serviceManager, application);
        // The twelve sources from here to apiCache each take MembersInjectors.noOp(), so no member
        // injection follows construction, and each takes the Application provider as its only
        // input.
        this.accountRemoteSource =
                AccountRemoteSourceFactory.create(
                        MembersInjectors.noOp(), application);
        this.feedCache =
                FeedCacheFactory.create(MembersInjectors.noOp(), application);
        this.accountDataCache =
                AccountDataSource.create(MembersInjectors.noOp(), application);
        this.apiServiceFactory =
                ApiServiceFactoryProvider.create(MembersInjectors.noOp(), application);
        this.adSource =
                AdSourceFactory.create(MembersInjectors.noOp(), application);
        this.accountCache =
                AccountFactory.create(MembersInjectors.noOp(), application);
        this.commentCache =
                CommentFactory.create(MembersInjectors.noOp(), application);
        this.draftCache =
                DraftCacheFactory.create(MembersInjectors.noOp(), application);
        this.messageCache =
                MessageCacheFactory.create(MembersInjectors.noOp(), application);
        this.noticeCache =
                NoticeCacheFactory.create(MembersInjectors.noOp(), application);
        this.settingCache =
                SettingCacheFactory.create(MembersInjectors.noOp(), application);
        this.apiCache =
                ApiModule.create(MembersInjectors.noOp(), application);
        // Receives the Application plus all twelve sources, so each of them must be assigned
        // before this line.
        this.dataRepositoryInjector =
                CompositeRepositoryImplFactory.create(
                        application,
                        accountRemoteSource,
                        feedCache,
                        accountDataCache,
                        apiServiceFactory,
                        adSource,
                        accountCache,
                        commentCache,
                        draftCache,
                        messageCache,
                        noticeCache,
                        settingCache,
                        apiCache);
        this.dataRepository =
                CompositeRepositoryDelegateFactory.create(dataRepositoryInjector, serviceManager);
        // The injector takes the DataRepository provider and the provider adds ServiceManager; the
        // presenter receives the result as userTagRepository.
        this.userInfoRepositoryInjector = CommentRepositoryFactory.create(dataRepository);
        this.userInfoRepository =
                ChatRepositoryProvider.create(userInfoRepositoryInjector, serviceManager);
        // The UserTagDao provider comes from ThemeDataSource.create with a no-op injector and the
        // Application.
        this.tagDaoProvider =
                ThemeDataSource.create(MembersInjectors.noOp(), application);
        // The cache's members injector is built on the dao provider, and the cache provider then
        // combines that injector with the Application.
        this.tagCacheInjector = TagCategoryCacheInjector.create(tagDaoProvider);
        this.tagCacheProvider = TagCategoryCacheFactory.create(tagCacheInjector, application);
        // Argument order must match the injector's constructor, which takes Application, base
        // dynamic repository, tag repository, user tag repository, cache and dao in that order.
        this.presenterInjector =
                EditUserTagPresenter_MembersInjector.create(
                        application,
                        baseDynamicRepository,
                        dynamicRepository,
                        userInfoRepository,
                        tagCacheProvider,
                        tagDaoProvider);
        // The view comes from the module on the builder, which build() has already required to be
        // non-null.
        this.view = EditUserTagViewFactory.create(builder.module);
        this.presenter = EditUserTagPresenterFactory.create(presenterInjector, view);
        // The activity injector takes the presenter provider, so presenter must already be
        // assigned at this point.
        this.activityInjector = EditUserTagActivityInjector.create(presenter);
    }

    public void injectActivity(EditUserTagActivity activity) {
        // Same path as inject, but typed, so no cast is involved.
        activityInjector.injectMembers(activity);
    }

    /**
     * Gathers the two required inputs so that build() can reject a missing one before any wiring
     * happens.
     */
    public static final class Builder {
        private EditUserTagPresenterModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public EditUserTagComponent build() {
            // The module is checked first, so with neither input set the IllegalStateException
            // names EditUserTagPresenterModule.
            if (module == null) {
                throw new IllegalStateException(EditUserTagPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EditUserTagComponentImpl(this);
        }

        public Builder setModule(EditUserTagPresenterModule module) {
            // checkNotNull throws NullPointerException on a null argument right here, so build()
            // never sees a null that was set explicitly.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Same null rule as setModule; this AppComponent supplies the Application and
            // ServiceManager used throughout initialize.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
