/*
 * Completes a KownledgeBuyedPresenter after it is constructed. Three providers are held, for the
 * Application, a BaseDynamicRepository and a KownledgeRepository. injectMembers defers to
 * injectPresenter, which rejects null and then, in order, supplies the Application, runs
 * PresenterInjector on the presenter's fields, injects the repository through BaseInjector and
 * finally sets kownledgeRepository.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeBuyedPresenterMembersInjector implements MembersInjector<KownledgeBuyedPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<KownledgeRepository> dataSourceProvider;

  @Override
  public void injectMembers(KownledgeBuyedPresenter arg0) {
    injectPresenter(arg0);
  }

  public KownledgeBuyedPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider) {
    // The asserts are enforced only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<KownledgeBuyedPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider) {
    return new KownledgeBuyedPresenterMembersInjector(
        applicationProvider, repositoryProvider, dataSourceProvider);
  }

  public void injectPresenter(KownledgeBuyedPresenter instance) {
    // Nothing is injected into a null presenter; it fails here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenterFields(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    // Assigned directly, so the field must be reachable from this package. The object the
    // presenter receives is whatever dataSourceProvider returns on this call.
    instance.kownledgeRepository = dataSourceProvider.get();
  }
}
