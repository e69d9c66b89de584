/*
 * Fills the injected fields of a newly built ChapterDetailPresenter in four fixed steps: the
 * application from its provider, a self reference, the shared dynamic repository, and then the
 * knowledge repository. ChapterDetailPresenterFactory calls it right after the constructor, so
 * these fields are only set once construction has finished.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailPresenter_MembersInjector implements
    MembersInjector<ChapterDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public ChapterDetailPresenter_MembersInjector(
                         Provider<Application> applicationProvider,
                         Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                         Provider<KownledgeRepository> kownledgeRepositoryProvider) {

    // Each assert only runs with assertions enabled, so a null provider otherwise slips through
    // and fails later on its first use in injectPresenter().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;

    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;

    assert kownledgeRepositoryProvider != null;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<ChapterDetailPresenter> create(
                     Provider<Application> applicationProvider,
                     Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                     Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new ChapterDetailPresenter_MembersInjector(
      applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(ChapterDetailPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Asks each provider for a value on every call, so injecting two presenters gives each whatever
   * its provider returns at that moment.
   */
  public void injectPresenter(ChapterDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application goes in before the other steps; the two shared helpers take the provider,
    // not a value, so they choose when get() runs.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSelf(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
    // A direct field write, so kownledgeRepository must stay visible to this package; making it
    // private would stop this line from compiling.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
