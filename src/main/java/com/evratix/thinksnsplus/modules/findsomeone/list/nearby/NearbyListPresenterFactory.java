/*
 * Builds NearbyListPresenter instances. get() pulls a view, a UserInfoRepository and a
 * CommentRepositoryFactory from its providers and passes them to the presenter's constructor. It
 * then runs the members injector over the new object before returning it.
 * FindSomeOneNearbyListComponent wraps this factory in DoubleCheck, so there get() runs at most
 * once per component.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NearbyListPresenterFactory implements Factory<NearbyListPresenter> {
  private final MembersInjector<NearbyListPresenter> nearbyListPresenterMembersInjector;
  private final Provider<FindSomeOneNearbyListContract.View> contractViewProvider;
  private final Provider<UserInfoRepository> repositoryProvider;
  private final Provider<CommentRepositoryFactory> userListFactoryProvider;

  /**
   * The providers are stored, not resolved, and nothing is fetched until get(). The asserts only
   * check for null when assertions are enabled.
   */
  public NearbyListPresenterFactory(
      MembersInjector<NearbyListPresenter> nearbyListPresenterMembersInjector,
      Provider<FindSomeOneNearbyListContract.View> contractViewProvider,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<CommentRepositoryFactory> userListFactoryProvider) {
    assert nearbyListPresenterMembersInjector != null;
    this.nearbyListPresenterMembersInjector = nearbyListPresenterMembersInjector;
    assert contractViewProvider != null;
    this.contractViewProvider = contractViewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userListFactoryProvider != null;
    this.userListFactoryProvider = userListFactoryProvider;
  }

  @Override
  public NearbyListPresenter get() {
    // Constructor arguments come first and member injection second, so members such as the
    // Application are only in place after the constructor has run.
    return MembersInjectors.injectMembers(nearbyListPresenterMembersInjector,
        new NearbyListPresenter(contractViewProvider.get(), repositoryProvider.get(), userListFactoryProvider.get()));
  }

  /**
   * Static entry used by the component; it does the same as the public constructor.
   */
  public static Factory<NearbyListPresenter> create(
      MembersInjector<NearbyListPresenter> nearbyListPresenterMembersInjector,
      Provider<FindSomeOneNearbyListContract.View> contractViewProvider,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<CommentRepositoryFactory> userListFactoryProvider) {
    return new NearbyListPresenterFactory(
        nearbyListPresenterMembersInjector, contractViewProvider, repositoryProvider, userListFactoryProvider);
  }
}
