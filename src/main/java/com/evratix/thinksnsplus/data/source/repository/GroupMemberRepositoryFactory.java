/*
 * create hands the members injector, the service-manager provider and the constructor reference
 * GroupMemberRepository::new to a newly made ConstructingFactory, which callers then use as the
 * factory.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GroupMemberRepository on every get(), then runs its members injector.
 */
public final class GroupMemberRepositoryFactory {

  private GroupMemberRepositoryFactory() {
  }

  public static Factory<GroupMemberRepository> create(
      MembersInjector<GroupMemberRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
    return new ConstructingFactory<GroupMemberRepository>(membersInjector, serviceManagerProvider, GroupMemberRepository::new);
  }
}
