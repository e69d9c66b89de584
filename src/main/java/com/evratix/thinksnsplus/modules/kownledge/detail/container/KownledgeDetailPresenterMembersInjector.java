/*
 * Fills in a KownledgeDetailContanerPresenter after it is constructed. It holds providers for the
 * Application, a BaseDynamicRepository and a KownledgeRepository. injectMembers forwards to
 * injectPresenter, which rejects null and then, in order, supplies the Application, runs
 * PresenterInjector on the presenter's fields, injects the repository and finally sets
 * kownledgeRepository.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeDetailPresenterMembersInjector
    implements MembersInjector<KownledgeDetailContanerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<KownledgeRepository> dataSourceProvider;

  @Override
  public void injectMembers(KownledgeDetailContanerPresenter arg0) {
    injectPresenter(arg0);
  }

  public KownledgeDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider) {
    // These asserts take effect only when Java assertions are enabled; otherwise a null provider
    // is stored and surfaces only during injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<KownledgeDetailContanerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<KownledgeRepository> dataSourceProvider) {
    return new KownledgeDetailPresenterMembersInjector(applicationProvider, repositoryProvider, dataSourceProvider);
  }

  public void injectPresenter(KownledgeDetailContanerPresenter instance) {
    // A null presenter stops injection before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectPresenterFields(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    // The field is assigned directly, so it must stay visible from this package. Whether the
    // presenter gets a fresh repository or a shared one depends on what dataSourceProvider
    // returns.
    instance.kownledgeRepository = dataSourceProvider.get();
  }
}
