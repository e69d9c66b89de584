/*
 * Creates UploadVideoPresenter instances: each get() builds a presenter with the current view from
 * viewProvider, then runs the members injector to fill injected fields such as dynamicRepository.
 * The component wraps this factory in DoubleCheck, so only the first get() through it creates a
 * presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadVideoPresenter_Factory implements Factory<UploadVideoPresenter> {
  private final MembersInjector<UploadVideoPresenter> membersInjector;
  private final Provider<UploadVideoContract.View> viewProvider;

  public UploadVideoPresenter_Factory(
      MembersInjector<UploadVideoPresenter> membersInjector,
      Provider<UploadVideoContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UploadVideoPresenter get() {
    // Fields are filled only after the constructor returns, so the constructor cannot use
    // dynamicRepository.
    return MembersInjectors.injectMembers(
        membersInjector, new UploadVideoPresenter(viewProvider.get()));
  }

  public static Factory<UploadVideoPresenter> create(
      MembersInjector<UploadVideoPresenter> membersInjector,
      Provider<UploadVideoContract.View> viewProvider) {
    return new UploadVideoPresenter_Factory(membersInjector, viewProvider);
  }
}
