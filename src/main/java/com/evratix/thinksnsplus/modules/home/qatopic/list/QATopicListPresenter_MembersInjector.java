/*
 * Fills the injected state of an already constructed QATopicListPresenter in a fixed sequence. The
 * application and event bus are set through PresenterInjector and the dynamic repository through
 * BaseInjector, then the advert repository and topic cache fields are assigned directly. One
 * provider is held for each provided dependency. The two static helpers each set a single field
 * and skip the null check on the instance.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.QATopicListCache;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicListPresenter_MembersInjector implements MembersInjector<QATopicListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repository;

  private final Provider<AdvertRepository> advertRepositoryProvider;

  private final Provider<QATopicListCache> qaTopicCacheProvider;

  public QATopicListPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<AdvertRepository> advertRepositoryProvider,
      Provider<QATopicListCache> qaTopicCacheProvider) {
    // Each assert is active only when assertions are enabled; otherwise a null provider surfaces
    // at injection time as a NullPointerException.
    assert application != null;
    this.application = application;
    assert repository != null;
    this.repository = repository;
    assert advertRepositoryProvider != null;
    this.advertRepositoryProvider = advertRepositoryProvider;
    assert qaTopicCacheProvider != null;
    this.qaTopicCacheProvider = qaTopicCacheProvider;
  }

  public static MembersInjector<QATopicListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> repository,
      Provider<AdvertRepository> advertRepositoryProvider,
      Provider<QATopicListCache> qaTopicCacheProvider) {
    return new QATopicListPresenter_MembersInjector(
        application, repository, advertRepositoryProvider, qaTopicCacheProvider);
  }

  @Override
  public void injectMembers(QATopicListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class state is set before this class's own fields; each provider's get() is called once
    // per injected presenter.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectEventBus(instance);
    BaseInjector.injectRepository(instance, repository);
    // The presenter declares these fields without private, so this class can assign them directly.
    instance.advertRepository = advertRepositoryProvider.get();
    instance.qaTopicCache = qaTopicCacheProvider.get();
  }

  /**
   * Sets only advertRepository, with no null check on the instance.
   */
  public static void injectAdvertRepository(
      QATopicListPresenter instance, Provider<AdvertRepository> advertRepositoryProvider) {
    instance.advertRepository = advertRepositoryProvider.get();
  }

  public static void injectQaTopicCache(
      QATopicListPresenter instance, Provider<QATopicListCache> qaTopicCacheProvider) {
    instance.qaTopicCache = qaTopicCacheProvider.get();
  }
}
