/*
 * Sets a PictureTollFragment's mDynamicRepository field from a DynamicRepository provider, either
 * the one held by this injector or one passed to the static helper.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureTollFragmentMembersInjector implements MembersInjector {
  private final Provider<DynamicRepository> repositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any other type.
    injectFragment((PictureTollFragment) instance);
  }

  public PictureTollFragmentMembersInjector(Provider<DynamicRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PictureTollFragment> create(Provider<DynamicRepository> repositoryProvider) {
    return new PictureTollFragmentMembersInjector(repositoryProvider);
  }

  /**
   * A null fragment throws NullPointerException before the provider is called, and each call asks
   * the provider for a repository.
   */
  public void injectFragment(PictureTollFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDynamicRepository = repositoryProvider.get();
  }

  /**
   * This uses the given provider rather than the stored one and has no null check, so a null
   * instance fails on the field write.
   */
  public static void injectFragmentWithProvider(PictureTollFragment instance, Provider<DynamicRepository> repositoryProvider) {
    instance.mDynamicRepository = repositoryProvider.get();
  }
}
