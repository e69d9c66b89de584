/*
 * Merges the chat data source provider and the local source providers into one array and hands
 * that array to ProvidedFieldsInjector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector of CompositeRepositoryProvider (and the names it goes by): sets its chat data
 * source, its users kept on this device and its chat groups kept on this device, each from the
 * given provider whose value has its type. The components list these under other names.
 */
public final class CompositeRepositoryProvider_MembersInjector {

  private CompositeRepositoryProvider_MembersInjector() {
  }

  public static <T extends CompositeRepositoryProvider> MembersInjector<T> create(
      Provider<? extends ChatDataSource> chatDataSourceProvider, Provider<?>... localSourceProviders) {
    // The array has one slot more than the local sources. For example, local providers a and b
    // give [chat, a, b], and with no local providers the array holds the chat provider alone.
    Provider<?>[] providers = new Provider<?>[localSourceProviders.length + 1];
    providers[0] = chatDataSourceProvider;
    System.arraycopy(localSourceProviders, 0, providers, 1, localSourceProviders.length);
    return ProvidedFieldsInjector.create(providers);
  }
}
