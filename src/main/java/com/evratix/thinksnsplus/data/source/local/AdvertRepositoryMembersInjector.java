/*
 * Has only a static create(), which forwards the advert-store provider to
 * AdvertRepository_MembersInjector.create. The class itself cannot be instantiated.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of AdvertRepository under the name that DaggerUserNeedDynamicListComponent uses; it is AdvertRepository_MembersInjector.
 */
public final class AdvertRepositoryMembersInjector {

  private AdvertRepositoryMembersInjector() {
  }

  public static MembersInjector<AdvertRepository> create(
      Provider<? extends RealAdvertLocalSource> realAdvertLocalSourceProvider) {
    return AdvertRepository_MembersInjector.create(realAdvertLocalSourceProvider);
  }
}
