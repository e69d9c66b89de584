/*
 * Fills the repository field of a container fragment from a provider, asking the provider for a
 * value on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a KownledgeContainerViewPagerFragment's repository from the app-wide graph.
 */
public final class KownledgeContainerFactory implements MembersInjector<KownledgeContainerViewPagerFragment> {
  private final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public KownledgeContainerFactory(Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  public static MembersInjector<KownledgeContainerViewPagerFragment> create(
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new KownledgeContainerFactory(kownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(KownledgeContainerViewPagerFragment instance) {
    // A null fragment fails at once with a NullPointerException, not later when the field is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this injector must stay in the fragment's package.
    instance.mKownledgeRepository = kownledgeRepositoryProvider.get();
  }
}
