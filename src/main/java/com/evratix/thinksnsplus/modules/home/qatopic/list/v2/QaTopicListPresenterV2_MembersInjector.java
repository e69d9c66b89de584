/*
 * Completes a QaTopicListPresenterV2 after it is constructed, in a fixed sequence. The application
 * and event bus are set through PresenterInjector, the dynamic repository through BaseInjector,
 * and then the cache field directly. The steps match the first presenter's injector, minus the
 * advert repository.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaTopicListPresenterV2_MembersInjector implements MembersInjector<QaTopicListPresenterV2> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<QATopicListCache> cache;

  public QaTopicListPresenterV2_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<QATopicListCache> cache) {
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert cache != null;
    this.cache = cache;
  }

  public static MembersInjector<QaTopicListPresenterV2> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<QATopicListCache> cache) {
    return new QaTopicListPresenterV2_MembersInjector(application, repository, cache);
  }

  @Override
  public void injectMembers(QaTopicListPresenterV2 instance) {
    // A null presenter fails here, before any of the helper calls below run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectEventBus(instance);
    BaseInjector.injectRepository(instance, repository);
    // cache.get() runs once per injection; in DaggerQaTopicListComponentV2 this provider is the
    // QATopicListCacheFactory built with a no-op members injector.
    instance.cache = cache.get();
  }
}
