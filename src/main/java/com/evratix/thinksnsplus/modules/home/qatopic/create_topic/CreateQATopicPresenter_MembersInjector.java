/*
 * Dagger member injector for CreateQATopicPresenter, which fills in a presenter after
 * construction. The application and base setup go through PresenterInjector, the repository
 * through BaseInjector, and uploadRepository comes directly from its provider.
 * DaggerCreateQATopicComponent builds it with create and passes it to
 * CreateQATopicPresenter_Factory, which runs it on every new presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateQATopicPresenter_MembersInjector implements
    MembersInjector<CreateQATopicPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<ChatDataSource> uploadRepositoryProvider;

  public CreateQATopicPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChatDataSource> uploadRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uploadRepositoryProvider != null;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static MembersInjector<CreateQATopicPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<ChatDataSource> uploadRepositoryProvider) {
    return new CreateQATopicPresenter_MembersInjector(
        applicationProvider, repositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateQATopicPresenter instance) {
    // A null presenter is rejected here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The steps run as application, base setup, repository, then uploadRepository. Each provider
    // is queried once per call, so a non-caching provider gives each presenter its own instance.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectBase(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
    instance.uploadRepository = uploadRepositoryProvider.get();
  }

  /**
   * Sets only uploadRepository and leaves the application and repository fields untouched.
   */
  public static void injectUploadRepository(
      CreateQATopicPresenter instance, Provider<ChatDataSource> uploadRepositoryProvider) {
    instance.uploadRepository = uploadRepositoryProvider.get();
  }
}
