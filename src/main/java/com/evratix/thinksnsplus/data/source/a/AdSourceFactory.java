/*
 * Static-only alias that forwards create to ApiServiceFactoryX, so this name and that one produce
 * the same factory type; the private constructor stops instantiation.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of AdSource under the name that DaggerMessageReviewComponent uses; it is ApiServiceFactoryX.
 */
public final class AdSourceFactory {

  private AdSourceFactory() {
  }

  public static Factory<AdSource> create(
      MembersInjector<AdSource> membersInjector, Provider<Application> applicationProvider) {
    return ApiServiceFactoryX.create(membersInjector, applicationProvider);
  }
}
