/*
 * Fills the injected fields of a newly built ChapterListPresenter in the same four steps as its
 * detail counterpart: application, self reference, shared dynamic repository, then the knowledge
 * repository field. The list component creates it with providers that come from the AppComponent,
 * and the presenter factory runs it after each construction.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListPresenter_MembersInjector implements
    MembersInjector<ChapterListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public ChapterListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {

    // These asserts are skipped when assertions are off, so a null provider otherwise surfaces
    // only on first use in injectPresenter().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;

    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;

    assert kownledgeRepositoryProvider != null;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<ChapterListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new ChapterListPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(ChapterListPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Each call pulls fresh values from the providers; nothing is stored between calls, so one
   * injector instance can serve many presenters.
   */
  public void injectPresenter(ChapterListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two shared helpers get the provider, not the value, so they decide when get() is called.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSelf(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
    // Needs kownledgeRepository to stay visible to this package, or this line will not compile.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
