/*
 * Fills the mUserTagDao field of TagCategoryCache from a provider, calling the provider's get once
 * per injectMembers call, so whether caches share a store depends on that provider.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the user tag store on a TagCategoryCache; each injection calls get() once.
 */
public final class TagCategoryCacheInjector implements MembersInjector<TagCategoryCache> {
  private final Provider<UserTagDao> userTagDaoProvider;

  public TagCategoryCacheInjector(Provider<UserTagDao> userTagDaoProvider) {
    assert userTagDaoProvider != null;
    this.userTagDaoProvider = userTagDaoProvider;
  }

  public static MembersInjector<TagCategoryCache> create(Provider<UserTagDao> userTagDaoProvider) {
    return new TagCategoryCacheInjector(userTagDaoProvider);
  }

  @Override
  public void injectMembers(TagCategoryCache instance) {
    // A null instance is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserTagDao = userTagDaoProvider.get();
  }
}
