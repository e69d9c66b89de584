/*
 * Each get builds a new TagCategoryCache from the provided Application and then runs the stored
 * injector through MembersInjectors.injectMembers; with an injector that sets mUserTagDao, such as
 * TagCategoryCacheInjector, the returned cache can read categories right away.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TagCategoryCache on every get(), from the Application, then runs its members
 * injector.
 */
public final class TagCategoryCacheFactory implements Factory<TagCategoryCache> {
  private final MembersInjector<TagCategoryCache> membersInjector;

  private final Provider<Application> applicationProvider;

  public TagCategoryCacheFactory(
      MembersInjector<TagCategoryCache> membersInjector, Provider<Application> applicationProvider) {
    // Checked only with Java assertions on; otherwise a null is stored and get fails.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TagCategoryCache get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TagCategoryCache(applicationProvider.get()));
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<TagCategoryCache> create(
      MembersInjector<TagCategoryCache> membersInjector, Provider<Application> applicationProvider) {
    return new TagCategoryCacheFactory(membersInjector, applicationProvider);
  }
}
