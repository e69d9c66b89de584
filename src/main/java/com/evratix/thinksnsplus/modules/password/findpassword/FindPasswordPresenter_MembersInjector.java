/*
 * Fills a FindPasswordPresenter's dependencies from three providers kept since construction. The
 * application and the dynamic repository go through shared helper injectors, while the password
 * repository is written straight into the presenter's field. Each provider is asked for a value on
 * every injection, so whether presenters share repositories depends on the providers passed in.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.FindPasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordPresenter_MembersInjector implements MembersInjector<FindPasswordPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<FindPasswordRepository> findPasswordRepositoryProvider;

  /**
   * Null providers are caught here only when assertions are enabled. Otherwise a null shows up
   * later as a NullPointerException inside injectMembers.
   */
  public FindPasswordPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<FindPasswordRepository> findPasswordRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert findPasswordRepositoryProvider != null;
    this.findPasswordRepositoryProvider = findPasswordRepositoryProvider;
  }

  public static MembersInjector<FindPasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<FindPasswordRepository> findPasswordRepositoryProvider) {
    return new FindPasswordPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, findPasswordRepositoryProvider);
  }

  /**
   * Steps run in a fixed order: the application, then injectMethods, then the dynamic repository,
   * and finally mRepository. Anything injectMethods triggers therefore runs before either
   * repository field is set.
   */
  @Override
  public void injectMembers(FindPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    instance.mRepository = findPasswordRepositoryProvider.get();
  }

  /**
   * Sets only mRepository from the given provider and skips the application, method and
   * dynamic-repository steps that injectMembers performs.
   */
  public static void injectRepository(
      FindPasswordPresenter instance, Provider<FindPasswordRepository> rRepositoryProvider) {
    instance.mRepository = rRepositoryProvider.get();
  }
}
