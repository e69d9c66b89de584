/*
 * Builds ChapterDetailPresenter objects: each get() makes a presenter around a view taken from
 * viewProvider, then runs the members injector over it to fill its remaining fields. The component
 * wraps this factory in DoubleCheck, so the steps here run only for the first presenter that
 * component hands out.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterDetailPresenterFactory implements Factory<ChapterDetailPresenter> {
  private final MembersInjector<ChapterDetailPresenter> membersInjector;
  private final Provider<ChapterDetailContract.View> viewProvider;

  public ChapterDetailPresenterFactory(MembersInjector<ChapterDetailPresenter> membersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {

    assert membersInjector != null;
    this.membersInjector = membersInjector;

    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChapterDetailPresenter get() {
    return newInstance();
  }

  public ChapterDetailPresenter newInstance() {
    // The view must be passed to the constructor, while the application and repositories are set
    // only after construction, so the constructor cannot use those injected fields yet.
    return MembersInjectors.injectMembers(membersInjector, new ChapterDetailPresenter(viewProvider.get()));
  }

  public static Factory<ChapterDetailPresenter> create(MembersInjector<ChapterDetailPresenter> membersInjector,
      Provider<ChapterDetailContract.View> viewProvider) {
    return new ChapterDetailPresenterFactory(membersInjector, viewProvider);
  }
}
