/*
 * Subclasses UserInfoRepository and adds only a constructor that forwards the service manager,
 * plus a static create that delegates to BaseMessageRepositoryFactory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The users repository (UserInfoRepository) under the name that the wallet and bill components
 * use; its static create is the factory of BaseMessageRepository under the name the app component
 * uses (BaseMessageRepositoryFactory).
 */
public class CommentRepository extends UserInfoRepository {

    /**
     * This is the (ServiceManager) constructor that CommentRepository_Factory reaches through its
     * CommentRepository::new reference.
     */
    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }

  /**
   * Returns a factory of BaseMessageRepository, not of CommentRepository, and passes both
   * arguments through unchanged.
   */
  public static Factory<BaseMessageRepository> create(
      MembersInjector<BaseMessageRepository> membersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return BaseMessageRepositoryFactory.create(membersInjector, serviceManagerProvider);
  }
}
