/*
 * Creates a new GalleryPresenter on every get. It resolves the view, the PresenterDependency and
 * the repository from their providers and passes them to the constructor. It then runs the members
 * injector on the finished object and returns it. Because injection happens after construction,
 * fields filled by the injector are not yet set while the constructor runs.
 */
package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.thinksnsplus.data.source.local.PresenterDependency;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final MembersInjector<GalleryPresenter> membersInjector;

  private final Provider<GalleryConstract.View> viewProvider;

  private final Provider<PresenterDependency> presenterDependencyProvider;

  private final Provider<ReportRepositoryProvider> repositoryProvider;

  public GalleryPresenterFactory(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<GalleryConstract.View> viewProvider,
      Provider<PresenterDependency> presenterDependencyProvider,
      Provider<ReportRepositoryProvider> repositoryProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert presenterDependencyProvider != null;
    this.presenterDependencyProvider = presenterDependencyProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Arguments resolve left to right (view, dependency, repository), and
    // MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GalleryPresenter(
            viewProvider.get(), presenterDependencyProvider.get(), repositoryProvider.get()));
  }

  public static Factory<GalleryPresenter> create(
      MembersInjector<GalleryPresenter> membersInjector,
      Provider<GalleryConstract.View> viewProvider,
      Provider<PresenterDependency> presenterDependencyProvider,
      Provider<ReportRepositoryProvider> repositoryProvider) {
    return new GalleryPresenterFactory(
        membersInjector, viewProvider, presenterDependencyProvider, repositoryProvider);
  }
}
