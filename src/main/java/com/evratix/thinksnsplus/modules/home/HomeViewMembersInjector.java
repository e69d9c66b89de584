/*
 * Fills a HomePresenter's dependencies from four providers: the Application, a dynamic repository,
 * a message repository and a DataSourceRef. injectMembers applies all of them in a fixed order,
 * and the two static helpers each set one field on its own.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Application> applicationProvider;
  
  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  
  private final Provider<BaseMessageRepository> repositoryProvider;
  
  private final Provider<DataSourceRef> dataSourceProvider;
  
  public HomeViewMembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseMessageRepository> repositoryProvider,
      Provider<DataSourceRef> dataSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }
  
  public static MembersInjector<HomePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<BaseMessageRepository> repositoryProvider,
      Provider<DataSourceRef> dataSourceProvider) {
    return new HomeViewMembersInjector(
        applicationProvider, dynamicRepositoryProvider, repositoryProvider, dataSourceProvider);
  }
  
  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class steps run first: the Application, then the method injections, then the
    // dynamic repository. After them the two fields declared on HomePresenter are assigned.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    // Each injection calls get on each provider once.
    instance.messageRepository = repositoryProvider.get();
    instance.dataSourceRef = dataSourceProvider.get();
  }
  
  /**
   * This and injectDataSource make the same assignment as injectMembers but do not check the
   * instance, so a null presenter throws NullPointerException when the field is accessed.
   */
  public static void injectRepository(
      HomePresenter instance, Provider<BaseMessageRepository> repositoryProvider) {
    instance.messageRepository = repositoryProvider.get();
  }
  
  public static void injectDataSource(
      HomePresenter instance, Provider<DataSourceRef> dataSourceProvider) {
    instance.dataSourceRef = dataSourceProvider.get();
  }
}
