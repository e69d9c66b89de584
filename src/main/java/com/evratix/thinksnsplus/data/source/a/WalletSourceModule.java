/*
 * Only static; create returns an anonymous MembersInjector for AdvertRepository that hands each
 * instance, with the stored RealAdvertLocalSource provider, to
 * AllAdvertLocalSource_MembersInjector.
 */
package com.evratix.thinksnsplus.data.source.a;

import com.evratix.thinksnsplus.data.source.local.AllAdvertLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.RealAdvertLocalSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of AdvertRepository under the name the dynamic list's component uses: it *
 * sets the advert store, like AllAdvertLocalSource_MembersInjector.
 */
public final class WalletSourceModule {

  private WalletSourceModule() {
  }

  /**
   * Accepts a provider of any RealAdvertLocalSource subtype, and the provider is passed on as is
   * rather than resolved here.
   */
  public static MembersInjector<AdvertRepository> create(
      final Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    assert realAdvertLocalSourceProvider != null;
    return new MembersInjector<AdvertRepository>() {
      @Override
      public void injectMembers(AdvertRepository instance) {
        // A null instance is rejected explicitly, before anything is handed to the static
        // injector.
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        AllAdvertLocalSource_MembersInjector.injectMRealAdvertLocalSource(
            instance, realAdvertLocalSourceProvider);
      }
    };
  }
}
