/*
 * Fills the fields of a constructed DynamicCommentTollPresenter. It first sets the Application and
 * method injection through PresenterInjector, then the dynamic repository through BaseInjector,
 * and last assigns the repository field directly. The two providers are fixed at construction, and
 * each injectMembers call reads them again.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTollPresenter_MembersInjector
    implements MembersInjector<DynamicCommentTollPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public DynamicCommentTollPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    // Both null checks run only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DynamicCommentTollPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new DynamicCommentTollPresenter_MembersInjector(applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DynamicCommentTollPresenter instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, repositoryProvider);
    // This sets the field that setDynamicCommentToll reads; without it that method would
    // dereference null.
    instance.repository = repositoryProvider.get();
  }

  /**
   * This only assigns the repository field; the Application and base injection steps are skipped,
   * and instance is not null-checked.
   */
  public static void injectRepository(
      DynamicCommentTollPresenter instance, Provider<BaseDynamicRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
