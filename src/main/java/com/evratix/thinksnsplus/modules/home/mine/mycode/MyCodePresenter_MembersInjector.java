/*
 * Fills the fields of a newly built MyCodePresenter: the application and the injected methods go
 * through the common presenter injector, the repository goes through the base injector, and
 * mSharePolicy is set directly. Each call pulls a value from each provider, so what the presenter
 * receives depends on how the component scopes those providers.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCodePresenter_MembersInjector implements MembersInjector<MyCodePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public MyCodePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  public static MembersInjector<MyCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    return new MyCodePresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, sharePolicyProvider);
  }

  @Override
  public void injectMembers(MyCodePresenter instance) {
    // Null is rejected before any provider is read, so a failed injection creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run in a fixed order: application, injected methods, repository, then share
    // policy. Because mSharePolicy is assigned last, it is still unset while the earlier steps
    // run.
    com.evratix.common.mvp.PresenterInjector.injectApplication(instance, applicationProvider);
    com.evratix.common.mvp.PresenterInjector.injectMethods(instance);
    BaseInjector.injectRepository(instance, dynamicRepositoryProvider);
    instance.mSharePolicy = sharePolicyProvider.get();
  }
}
