package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of BaseMessageRepository under the name the app component uses; it is
 * BaseMessageRepositoryFactory.
 */
public class CommentRepository {

  public static Factory<BaseMessageRepository> create(
      MembersInjector<BaseMessageRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseMessageRepositoryFactory.create(membersInjector, serviceManagerProvider);
  }
}
