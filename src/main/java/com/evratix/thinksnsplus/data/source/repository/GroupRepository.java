/*
 * Extends CompositeRepositoryProvider without adding state, and also carries a static create that
 * forwards five providers to BaseMessageRepositoryMembersInjector.create. That static method does
 * not depend on any GroupRepository instance; its result injects BaseMessageRepository objects.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The chat-group repository (CompositeRepositoryProvider) under the name that the chat component
 * uses; its static create is the members injector of BaseMessageRepository under the name the app
 * component uses (BaseMessageRepositoryMembersInjector).
 */
public class GroupRepository extends CompositeRepositoryProvider {

  @Inject
  public GroupRepository(ServiceManager serviceManager) {
    super(serviceManager);
  }

  /**
   * The bounded wildcards accept providers of subclasses of each source type; the five providers
   * are passed on in the same order, with the application first and the data source ref last.
   */
  public static MembersInjector<BaseMessageRepository> create(
      Provider<Application> applicationProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider,
      Provider<? extends AccountRemoteSource> accountRemoteSourceProvider,
      Provider<? extends DynamicRepository> dynamicRepositoryProvider,
      Provider<? extends DataSourceRef> dataSourceRefProvider) {
    return BaseMessageRepositoryMembersInjector.create(
        applicationProvider,
        userInfoRepositoryProvider,
        accountRemoteSourceProvider,
        dynamicRepositoryProvider,
        dataSourceRefProvider);
  }
}
