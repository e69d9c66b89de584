/*
 * Injects the single field that AdvertRepository inherits, by delegating to the static helper on
 * AllAdvertLocalSource_MembersInjector. That way both injectors set the field the same way.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the advert store on an AdvertRepository, like AllAdvertLocalSource_MembersInjector; any
 * provider of a RealAdvertLocalSource kind will do.
 */
public final class AdvertRepository_MembersInjector implements MembersInjector<AdvertRepository> {
  /**
   * The wildcard lets a provider of AdvertCacheSource, AccountSourceFactory or any other
   * RealAdvertLocalSource subtype be passed in.
   */
  private final Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider;

  public AdvertRepository_MembersInjector(
      Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    assert realAdvertLocalSourceProvider != null;
    this.realAdvertLocalSourceProvider = realAdvertLocalSourceProvider;
  }

  public static MembersInjector<AdvertRepository> create(
      Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    return new AdvertRepository_MembersInjector(realAdvertLocalSourceProvider);
  }

  @Override
  public void injectMembers(AdvertRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so each repository receives whatever instance the provider
    // returns at that moment.
    AllAdvertLocalSource_MembersInjector.injectMRealAdvertLocalSource(instance, realAdvertLocalSourceProvider);
  }
}
