/*
 * Creates a GuidePresenter on each get(). It constructs one with the view from viewProvider, then
 * runs the members injector on it before returning, so the constructor sees only the view and
 * every injected field is set afterwards. Nothing is cached, so repeated calls yield distinct
 * presenters.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> membersInjector;
  private final Provider<GuideContract.View> viewProvider;

  @Override
  public GuidePresenter get() {  
    return newGuidePresenter();
  }

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<GuideContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public GuidePresenter newGuidePresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new GuidePresenter(viewProvider.get()));
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<GuideContract.View> viewProvider) {  
    return new GuidePresenter_Factory(membersInjector, viewProvider);
  }
}
