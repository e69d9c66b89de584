/*
 * Fills the dependencies of a DynamicDetailPresenter from fourteen providers fixed at
 * construction. injectMembers first runs the presenter steps shared through PresenterInjector and
 * BaseInjector. It then calls get on each remaining provider and assigns the result to the
 * matching presenter field. The static inject methods each set one field from a given provider;
 * injectMembers does not call them and assigns the fields directly.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.DraftSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailPresenter_MembersInjector implements MembersInjector<DynamicDetailPresenter> {
    /**
     * Handed to PresenterInjector rather than written to a presenter field here.
     */
    private final Provider<Application> application;
    /**
     * Handed to BaseInjector together with the presenter, not read with get in this class.
     */
    private final Provider<BaseDynamicRepository> dynamicRepository;
    private final Provider<BaseCircleRepository> circleRepository;
    private final Provider<ApiServiceFactory> apiServiceFactory;
    private final Provider<CommentRepositoryFactory> commentRepositoryFactory;
    private final Provider<AdSource> adSource;
    private final Provider<CompositeRepositoryProvider> compositeRepositoryProvider;
    private final Provider<DraftSource> draftSource;
    private final Provider<CommentRepositoryProvider> commentRepositoryProvider;
    private final Provider<com.evratix.thinksnsplus.data.source.local.DataSourceRef> dataSourceRef;
    /**
     * Read only inside injectMembers; no static method in this class assigns sharePolicy.
     */
    private final Provider<SharePolicy> sharePolicy;
    private final Provider<AdvertRepository> advertRepository;
    private final Provider<UserInfoRepository> userInfoRepository;
    private final Provider<ReportRepositoryProvider> reportRepositoryProvider;

    /**
     * Parameter order is positional and must match create and the call in DynamicDetailComponent.
     * The asserts only run with assertions enabled; otherwise a null provider surfaces as
     * NullPointerException inside injectMembers.
     */
    public DynamicDetailPresenter_MembersInjector(Provider<Application> application, Provider<BaseDynamicRepository> dynamicRepository, Provider<BaseCircleRepository> circleRepository, Provider<ApiServiceFactory> apiServiceFactory, Provider<CommentRepositoryFactory> commentRepositoryFactory, Provider<AdSource> adSource, Provider<CompositeRepositoryProvider> compositeRepositoryProvider, Provider<DraftSource> draftSource, Provider<CommentRepositoryProvider> commentRepositoryProvider, Provider<com.evratix.thinksnsplus.data.source.local.DataSourceRef> dataSourceRef, Provider<SharePolicy> sharePolicy, Provider<AdvertRepository> advertRepository, Provider<UserInfoRepository> userInfoRepository, Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        assert application != null;
        this.application = application;
        assert dynamicRepository != null;
        this.dynamicRepository = dynamicRepository;
        assert circleRepository != null;
        this.circleRepository = circleRepository;
        assert apiServiceFactory != null;
        this.apiServiceFactory = apiServiceFactory;
        assert commentRepositoryFactory != null;
        this.commentRepositoryFactory = commentRepositoryFactory;
        assert adSource != null;
        this.adSource = adSource;
        assert compositeRepositoryProvider != null;
        this.compositeRepositoryProvider = compositeRepositoryProvider;
        assert draftSource != null;
        this.draftSource = draftSource;
        assert commentRepositoryProvider != null;
        this.commentRepositoryProvider = commentRepositoryProvider;
        assert dataSourceRef != null;
        this.dataSourceRef = dataSourceRef;
        assert sharePolicy != null;
        this.sharePolicy = sharePolicy;
        assert advertRepository != null;
        this.advertRepository = advertRepository;
        assert userInfoRepository != null;
        this.userInfoRepository = userInfoRepository;
        assert reportRepositoryProvider != null;
        this.reportRepositoryProvider = reportRepositoryProvider;
    }

    /**
     * Forwards all fourteen providers unchanged to the constructor.
     */
    public static MembersInjector<DynamicDetailPresenter> create(Provider<Application> application, Provider<BaseDynamicRepository> dynamicRepository, Provider<BaseCircleRepository> circleRepository, Provider<ApiServiceFactory> apiServiceFactory, Provider<CommentRepositoryFactory> commentRepositoryFactory, Provider<AdSource> adSource, Provider<CompositeRepositoryProvider> compositeRepositoryProvider, Provider<DraftSource> draftSource, Provider<CommentRepositoryProvider> commentRepositoryProvider, Provider<com.evratix.thinksnsplus.data.source.local.DataSourceRef> dataSourceRef, Provider<SharePolicy> sharePolicy, Provider<AdvertRepository> advertRepository, Provider<UserInfoRepository> userInfoRepository, Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        return new DynamicDetailPresenter_MembersInjector(application, dynamicRepository, circleRepository, apiServiceFactory, commentRepositoryFactory, adSource, compositeRepositoryProvider, draftSource, commentRepositoryProvider, dataSourceRef, sharePolicy, advertRepository, userInfoRepository, reportRepositoryProvider);
    }

    @Override
    public void injectMembers(DynamicDetailPresenter instance) {
        // A null presenter throws before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The application is injected and injectMethods runs before any repository field below
            // is set. Any work done in injectMethods therefore sees the application but none of
            // these repositories.
            PresenterInjector.injectApplication(instance, application);
            PresenterInjector.injectMethods(instance);
            // The dynamic repository is handed over through BaseInjector and set before the direct
            // field writes that follow.
            BaseInjector.injectBaseDynamicRepository(instance, dynamicRepository);
            // Each remaining field gets exactly one get call per injectMembers run, in this order.
            instance.mBaseCircleRepository = circleRepository.get();
            instance.apiServiceFactory = apiServiceFactory.get();
            instance.mCommentRepositoryFactory = commentRepositoryFactory.get();
            instance.mAdSource = adSource.get();
            instance.mCompositeRepositoryProvider = compositeRepositoryProvider.get();
            instance.mDraftSource = draftSource.get();
            instance.mCommentRepositoryProvider = commentRepositoryProvider.get();
            instance.mDataSourceRef = dataSourceRef.get();
            instance.sharePolicy = sharePolicy.get();
            instance.mAdvertRepository = advertRepository.get();
            instance.userInfoRepository = userInfoRepository.get();
            instance.mReportRepositoryProvider = reportRepositoryProvider.get();
        }
    }

    /**
     * Despite its general name, this sets only mBaseCircleRepository.
     */
    public static void injectPresenterDependency(DynamicDetailPresenter instance, Provider<BaseCircleRepository> circleRepository) {
        instance.mBaseCircleRepository = circleRepository.get();
    }

    /**
     * Like the other static setters, this calls get once and overwrites the field. Calling it
     * after injectMembers replaces the value that injectMembers assigned.
     */
    public static void injectApiServiceFactory(DynamicDetailPresenter instance, Provider<ApiServiceFactory> apiServiceFactory) {
        instance.apiServiceFactory = apiServiceFactory.get();
    }

    public static void injectCommentRepositoryFactory(DynamicDetailPresenter instance, Provider<CommentRepositoryFactory> commentRepositoryFactory) {
        instance.mCommentRepositoryFactory = commentRepositoryFactory.get();
    }

    public static void injectAdSource(DynamicDetailPresenter instance, Provider<AdSource> adSource) {
        instance.mAdSource = adSource.get();
    }

    public static void injectCompositeRepositoryProvider(DynamicDetailPresenter instance, Provider<CompositeRepositoryProvider> compositeRepositoryProvider) {
        instance.mCompositeRepositoryProvider = compositeRepositoryProvider.get();
    }

    public static void injectDraftSource(DynamicDetailPresenter instance, Provider<DraftSource> draftSource) {
        instance.mDraftSource = draftSource.get();
    }

    public static void injectCommentRepositoryProvider(DynamicDetailPresenter instance, Provider<CommentRepositoryProvider> commentRepositoryProvider) {
        instance.mCommentRepositoryProvider = commentRepositoryProvider.get();
    }

    /**
     * Sets mDataSourceRef, the same field injectMembers fills from the dataSourceRef provider.
     */
    public static void injectDataSourceRef(DynamicDetailPresenter instance, Provider<com.evratix.thinksnsplus.data.source.local.DataSourceRef> dataSourceRef) {
        instance.mDataSourceRef = dataSourceRef.get();
    }

    public static void injectAdvertRepository(DynamicDetailPresenter instance, Provider<AdvertRepository> advertRepository) {
        instance.mAdvertRepository = advertRepository.get();
    }

    /**
     * Writes the unprefixed userInfoRepository field, matching the assignment in injectMembers.
     */
    public static void injectUserInfoRepository(DynamicDetailPresenter instance, Provider<UserInfoRepository> userInfoRepository) {
        instance.userInfoRepository = userInfoRepository.get();
    }

    /**
     * Replaces mReportRepositoryProvider with the instance returned by one get call on the given
     * provider.
     */
    public static void injectReportRepositoryProvider(DynamicDetailPresenter instance, Provider<ReportRepositoryProvider> reportRepositoryProvider) {
        instance.mReportRepositoryProvider = reportRepositoryProvider.get();
    }
}
