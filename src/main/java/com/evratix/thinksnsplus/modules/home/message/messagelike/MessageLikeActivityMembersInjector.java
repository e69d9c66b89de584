/*
 * Gives a MessageLikeActivity its presenter by passing the presenter provider to the shared
 * BaseActivityInjector. In DaggerMessageLikeComponent that provider is DoubleCheck-wrapped, so
 * every activity injected by one component receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageLikeActivityMembersInjector implements MembersInjector<MessageLikeActivity> {
  private final Provider<MessageLikePresenter> presenterProvider;

  public MessageLikeActivityMembersInjector(Provider<MessageLikePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageLikeActivity> create(
      Provider<MessageLikePresenter> presenterProvider) {
    return new MessageLikeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageLikeActivity activity) {
    // Checked before the helper runs, so a null activity never reaches BaseActivityInjector or
    // triggers presenter creation.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(activity, presenterProvider);
  }
}
