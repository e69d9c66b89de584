/*
 * Supplies FindFragment with its BaseCircleRepository by calling get on the given provider and
 * assigning the result to mBaseCircleRepository. Each injection asks the provider afresh, so
 * whether instances are shared depends on that provider.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragmentMembersInjector implements MembersInjector<FindFragment> {
  private final Provider<BaseCircleRepository> repositoryProvider;

  public FindFragmentMembersInjector(Provider<BaseCircleRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<BaseCircleRepository> repositoryProvider) {
    return new FindFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBaseCircleRepository = repositoryProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without its null check on the instance.
   */
  public static void injectRepository(FindFragment instance, Provider<BaseCircleRepository> repositoryProvider) {
    instance.mBaseCircleRepository = repositoryProvider.get();
  }
}
