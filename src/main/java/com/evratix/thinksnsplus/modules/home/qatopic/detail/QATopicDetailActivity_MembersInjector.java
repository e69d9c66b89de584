/*
 * A Dagger members injector for the topic detail activity. It keeps a provider of the detail
 * presenter, and on injectMembers it hands that provider to BaseActivityInjector, which sets the
 * activity's presenter.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicDetailActivity_MembersInjector implements MembersInjector<QATopicDetailActivity> {
  private final Provider<QATopicDetailPresenter> presenterProvider;

  public QATopicDetailActivity_MembersInjector(Provider<QATopicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QATopicDetailActivity> create(Provider<QATopicDetailPresenter> presenterProvider) {
    return new QATopicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QATopicDetailActivity instance) {
    // A null activity is refused with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
