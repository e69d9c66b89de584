/*
 * Holds no state and makes nothing itself: create forwards both arguments unchanged to
 * SearchSource_Factory.create, so the returned factory builds a fresh SearchSource on each get.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of SearchSource under the name that RecommendListComponentImpl uses; it is
 * SearchSource_Factory.
 */
public final class SearchSourceFactory {

  /**
   * Private and never called, so only the static create can be used.
   */
  private SearchSourceFactory() {
  }

  public static Factory<SearchSource> create(
      MembersInjector<SearchSource> membersInjector, Provider<Application> applicationProvider) {
    return SearchSource_Factory.create(membersInjector, applicationProvider);
  }
}
