/*
 * Fills a MineV2Presenter's injected fields after it has been constructed. injectMembers first
 * hands the application to BasePresenterInjector and calls its injectMethods. Next it lets
 * DynamicPresenterInjector set the dynamic repository. Last it assigns the chat data source,
 * dynamic data source, report repository and share policy directly. The static helpers each set
 * one of those fields without the null check on the instance.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenterInjector;
import com.evratix.thinksnsplus.base.DynamicPresenterInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.ReportRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineV2Presenter_MembersInjector implements MembersInjector<MineV2Presenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  /**
   * Supplies mChatDataSource.
   */
  private final Provider<ChatDataSource> dataRepositoryProvider;
  private final Provider<DynamicDataSource> dataSourceProvider;
  /**
   * Supplies mReportRepository.
   */
  private final Provider<ReportRepository> viewRepositoryProvider;
  /**
   * Supplies mSharePolicy, taken from ShareModule in the component.
   */
  private final Provider<SharePolicy> sharePolicyProvider;
  /**
   * These asserts only take effect when assertions are enabled. Otherwise a null provider is
   * stored and surfaces as a NullPointerException inside injectMembers.
   */
  public MineV2Presenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<ChatDataSource> dataRepositoryProvider, Provider<DynamicDataSource> dataSourceProvider, Provider<ReportRepository> viewRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert viewRepositoryProvider != null;
    this.viewRepositoryProvider = viewRepositoryProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  @Override
  public void injectMembers(MineV2Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is injected before injectMethods is called, and both happen before the four
    // fields assigned at the end. Whatever injectMethods does therefore runs while those four
    // fields are still unset.
    BasePresenterInjector.injectApplication(instance, applicationProvider);
    BasePresenterInjector.injectMethods(instance);
    // The dynamic repository is set through a shared helper rather than by direct assignment,
    // before the presenter's own fields below.
    DynamicPresenterInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    // Each provider is asked once per injectMembers call, and the result is stored on the
    // presenter.
    instance.mChatDataSource = dataRepositoryProvider.get();
    instance.mDynamicDataSource = dataSourceProvider.get();
    instance.mReportRepository = viewRepositoryProvider.get();
    instance.mSharePolicy = sharePolicyProvider.get();
  }

  /**
   * Sets only mChatDataSource, with no null check on instance.
   */
  public static void injectDataRepository(MineV2Presenter instance, Provider<ChatDataSource> dataRepositoryProvider) {
    instance.mChatDataSource = dataRepositoryProvider.get();
  }

  /**
   * The argument order is the constructor's, and the component passes its providers in this same
   * order.
   */
  public static MembersInjector<MineV2Presenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<ChatDataSource> dataRepositoryProvider, Provider<DynamicDataSource> dataSourceProvider, Provider<ReportRepository> viewRepositoryProvider, Provider<SharePolicy> sharePolicyProvider) {

    return new MineV2Presenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, dataRepositoryProvider, dataSourceProvider,viewRepositoryProvider,sharePolicyProvider);
  }

  /**
   * Sets only mDynamicDataSource, with no null check on instance.
   */
  public static void injectDataSource(MineV2Presenter instance, Provider<DynamicDataSource> dataSourceProvider) {
    instance.mDynamicDataSource = dataSourceProvider.get();
  }

  /**
   * Sets only mReportRepository, with no null check on instance.
   */
  public static void injectViewRepository(MineV2Presenter instance, Provider<ReportRepository> viewRepositoryProvider) {
    instance.mReportRepository = viewRepositoryProvider.get();
  }

}
