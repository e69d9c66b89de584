/*
 * Dagger members injector. injectMembers rejects null and then delegates to the static helper,
 * which takes one instance from the provider and stores it in the package-private field.
 * AdvertRepository_MembersInjector reuses the same helper.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the advert store on an AllAdvertLocalSource; each injection calls get() once.
 */
public final class AllAdvertLocalSource_MembersInjector implements MembersInjector<AllAdvertLocalSource> {
  private final Provider<RealAdvertLocalSource> realAdvertLocalSourceProvider;

  public AllAdvertLocalSource_MembersInjector(
      Provider<RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    assert realAdvertLocalSourceProvider != null;
    this.realAdvertLocalSourceProvider = realAdvertLocalSourceProvider;
  }

  public static MembersInjector<AllAdvertLocalSource> create(
      Provider<RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    return new AllAdvertLocalSource_MembersInjector(realAdvertLocalSourceProvider);
  }

  @Override
  public void injectMembers(AllAdvertLocalSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectMRealAdvertLocalSource(instance, realAdvertLocalSourceProvider);
  }

  /**
   * The helper is static and takes a wildcard provider, so a provider of any RealAdvertLocalSource
   * subtype can be used. A null provider throws NullPointerException here.
   */
  public static void injectMRealAdvertLocalSource(
      AllAdvertLocalSource instance, Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    instance.mRealAdvertLocalSource = realAdvertLocalSourceProvider.get();
  }
}
