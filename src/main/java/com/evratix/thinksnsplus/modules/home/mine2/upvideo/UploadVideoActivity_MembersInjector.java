/*
 * Injects the presenter into an UploadVideoActivity by passing the presenter provider to
 * BaseActivityInjector.injectPresenter. A null activity is rejected with NullPointerException
 * before anything else happens.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoActivity_MembersInjector
    implements MembersInjector<UploadVideoActivity> {
  private final Provider<UploadVideoPresenter> presenterProvider;

  public UploadVideoActivity_MembersInjector(
      Provider<UploadVideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadVideoActivity> create(
      Provider<UploadVideoPresenter> presenterProvider) {
    return new UploadVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so the presenter is resolved inside
    // BaseActivityInjector.
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }

}
