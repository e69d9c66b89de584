/*
 * Fills a RecommendListPresenter after construction. It first sets the common presenter members
 * through PresenterInjector and BaseInjector, then writes three page-specific fields. Each of
 * those three fields is read with a fresh get call on every injectPresenter. The Application and
 * BaseDynamicRepository providers are passed whole to the helper methods rather than resolved
 * here.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicListRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

// Fills the base presenter members and the repositories used by the recommend list presenter.
public final class RecommendListPresenterMembersInjector implements MembersInjector<RecommendListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<BaseCircleRepository> dataRepositoryProvider;

  /**
   * Supplies the DynamicListRemoteSource that is written to dynamicListRemote.
   */
  private final Provider<DynamicListRemoteSource> cacheProvider;

  /**
   * Supplies the UserInfoRepository that is written to userInfoRepository.
   */
  private final Provider<UserInfoRepository> feedProvider;

  @Override
  public void injectMembers(RecommendListPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * The five provider types all differ, so swapped arguments do not compile; a null provider is
   * caught only by assert, when assertions are enabled.
   */
  public RecommendListPresenterMembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<BaseCircleRepository> dataRepositoryProvider,
      Provider<DynamicListRemoteSource> cacheProvider,
      Provider<UserInfoRepository> feedProvider) {
    assert application != null;
    this.application = application;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
  }

  public static MembersInjector<RecommendListPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<BaseCircleRepository> dataRepositoryProvider,
      Provider<DynamicListRemoteSource> cacheProvider,
      Provider<UserInfoRepository> feedProvider) {
    return new RecommendListPresenterMembersInjector(application, repositoryProvider, dataRepositoryProvider, cacheProvider, feedProvider);
  }

  public void injectPresenter(RecommendListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application provider itself is handed over, and injectSetup runs right after it and
    // before any repository field is written.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // These writes follow the base injection, so they overwrite anything the helpers might set on
    // the same fields.
    instance.baseCircleRepository = dataRepositoryProvider.get();
    instance.dynamicListRemote = cacheProvider.get();
    instance.userInfoRepository = feedProvider.get();
  }
}
