/*
 * A Dagger factory that builds the detail presenter in two steps: constructor injection with the
 * view from viewProvider, then field injection through the members injector. Every get() makes a
 * new presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QATopicDetailPresenter_Factory implements Factory<QATopicDetailPresenter> {
  private final MembersInjector<QATopicDetailPresenter> membersInjector;

  private final Provider<QATopicDetailContanerContract.View> viewProvider;

  public QATopicDetailPresenter_Factory(MembersInjector<QATopicDetailPresenter> membersInjector,
      Provider<QATopicDetailContanerContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public QATopicDetailPresenter get() {
    // Fields are injected only after the constructor has run, so the constructor cannot rely on
    // the cache fields or the inherited ones.
    return MembersInjectors.injectMembers(membersInjector, new QATopicDetailPresenter(viewProvider.get()));
  }

  public static Factory<QATopicDetailPresenter> create(MembersInjector<QATopicDetailPresenter> membersInjector,
      Provider<QATopicDetailContanerContract.View> viewProvider) {
    return new QATopicDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
