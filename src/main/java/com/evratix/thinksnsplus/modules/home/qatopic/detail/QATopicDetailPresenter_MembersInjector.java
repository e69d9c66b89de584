/*
 * A Dagger members injector for the detail presenter. It keeps four providers, and on
 * injectMembers it sets the presenter's application, event bus, repository and the two cache
 * fields. The first three go through helper injectors for fields the presenter inherits. The two
 * caches are assigned directly to its package-visible fields, which is why this class must sit in
 * the presenter's package.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataCache;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicDetailPresenter_MembersInjector implements MembersInjector<QATopicDetailPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<QATopicListCache> qaTopicListCache;

  private final Provider<LocalDataCache> localDataCache;

  public QATopicDetailPresenter_MembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> repository, Provider<QATopicListCache> qaTopicListCache,
      Provider<LocalDataCache> localDataCache) {
    this.application = application;
    this.repository = repository;
    this.qaTopicListCache = qaTopicListCache;
    this.localDataCache = localDataCache;
  }

  public static MembersInjector<QATopicDetailPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> repository, Provider<QATopicListCache> qaTopicListCache,
      Provider<LocalDataCache> localDataCache) {
    return new QATopicDetailPresenter_MembersInjector(application, repository, qaTopicListCache, localDataCache);
  }

  @Override
  public void injectMembers(QATopicDetailPresenter instance) {
    // A null presenter is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set first, through PresenterInjector, followed by the event bus and then
    // the repository, which BaseInjector fills from the provider.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectEventBus(instance);
    BaseInjector.injectRepository(instance, repository);
    // The providers are asked again on every injection, so each presenter gets whatever instance
    // the provider hands out at that moment.
    instance.mQATopicListCache = qaTopicListCache.get();
    instance.mLocalDataCache = localDataCache.get();
  }
}
