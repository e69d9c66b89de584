/*
 * Fills a SearchFriendsPresenter's dependencies from three providers. It injects the Application
 * and runs the presenter's injected methods through PresenterInjector, then sets the base dynamic
 * repository through BaseInjector. Last, it assigns repositoryHelper directly. The static
 * injectRepository sets only that helper field.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector
    implements MembersInjector<SearchFriendsPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<DynamicRepositoryHelper> repositoryProvider;

  public SearchPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<DynamicRepositoryHelper> repositoryProvider) {
    // The providers are only stored here; nothing is fetched until injectMembers runs.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchFriendsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<DynamicRepositoryHelper> repositoryProvider) {
    return new SearchPresenterMembersInjector(
        applicationProvider, dynamicRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SearchFriendsPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks every provider again, so a provider without caching hands
    // each presenter a new object.
    PresenterInjector.injectApplication(
        instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(
        instance, dynamicRepositoryProvider);
    instance.repositoryHelper =
        repositoryProvider.get();
  }

  /**
   * Sets only repositoryHelper, fetching one value from the provider; unlike injectMembers it has
   * no null check, so a null instance fails with a NullPointerException on the assignment.
   */
  public static void injectRepository(
      SearchFriendsPresenter instance,
      Provider<DynamicRepositoryHelper> repositoryProvider) {
    instance.repositoryHelper = repositoryProvider.get();
  }
}
