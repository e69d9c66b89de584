/*
 * Fills only the common presenter members of SearchHistoryPresenter: the Application provider and
 * injectSetup through PresenterInjector, then the BaseDynamicRepository provider through
 * BaseInjector. The history source is not set here, because the presenter factory passes it to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

// Fills the base presenter members of the search history presenter.
public final class SearchHistoryPresenterMembersInjector implements MembersInjector<SearchHistoryPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  @Override
  public void injectMembers(SearchHistoryPresenter instance) {
    injectPresenter(instance);
  }

  public SearchHistoryPresenterMembersInjector(Provider<Application> application,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert application != null;
    this.application = application;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchHistoryPresenter> create(Provider<Application> application,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new SearchHistoryPresenterMembersInjector(application, repositoryProvider);
  }

  public void injectPresenter(SearchHistoryPresenter instance) {
    // A null presenter throws with this message before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Application is injected and injectSetup called before the repository, the same order the
    // recommend presenter uses.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectBaseDynamicRepository(instance, repositoryProvider);
  }
}
