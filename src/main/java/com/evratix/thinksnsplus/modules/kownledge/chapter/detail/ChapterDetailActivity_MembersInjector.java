/*
 * Fills a ChapterDetailActivity's injected members by passing the activity and a presenter
 * provider to BaseActivityInjector. The component builds one of these with its cached presenter
 * provider and calls injectMembers() from its own inject().
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailActivity_MembersInjector implements MembersInjector<ChapterDetailActivity> {
  private final Provider<ChapterDetailPresenter> presenterProvider;

  public ChapterDetailActivity_MembersInjector(Provider<ChapterDetailPresenter> presenterProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterDetailActivity> create(
      Provider<ChapterDetailPresenter> presenterProvider) {
    return new ChapterDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChapterDetailActivity activity) {
    // Fails fast on a null activity so the shared injector never gets a null target.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself rather than a presenter, so BaseActivityInjector decides when
    // get() is called.
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }
}
