/*
 * Despite the Activity in its name, fills a ChapterListFragment by taking a presenter from the
 * provider and writing it into the fragment's mKownledgeListPresenter field. The list component
 * builds it with its cached presenter provider and calls it from inject().
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListActivity_MembersInjector implements MembersInjector<ChapterListFragment> {
  private final Provider<ChapterListPresenter> presenterProvider;

  public ChapterListActivity_MembersInjector(Provider<ChapterListPresenter> presenterProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterListFragment> create(
      Provider<ChapterListPresenter> presenterProvider) {
    return new ChapterListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterListFragment instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChapterListFragment instance) {
    // Rejects a null fragment before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so the field must stay visible to this package; the value is whatever
    // the provider returns, which the component caches.
    instance.mKownledgeListPresenter = presenterProvider.get();
  }
}
