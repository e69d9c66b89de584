/*
 * Forwards the chat data source provider and the optional local-source providers to
 * CompositeRepositoryProvider_MembersInjector.create in the order given, and returns its injector
 * unchanged.
 */
package com.evratix.thinksnsplus.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of CompositeRepositoryProvider (and the names it goes by) under the name a
 * component uses; it is CompositeRepositoryProvider_MembersInjector.
 */
public final class GroupOwnerRepositoryInjector {

  private GroupOwnerRepositoryInjector() {
  }

  public static <T extends CompositeRepositoryProvider> MembersInjector<T> create(
      Provider<? extends ChatDataSource> chatDataSourceProvider, Provider<?>... localSourceProviders) {
    return CompositeRepositoryProvider_MembersInjector.create(chatDataSourceProvider, localSourceProviders);
  }
}
