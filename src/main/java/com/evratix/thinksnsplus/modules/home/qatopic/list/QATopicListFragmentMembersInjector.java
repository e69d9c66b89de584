/*
 * Sets the presenter field of a QATopicListFragment from a QATopicListPresenter provider.
 * injectMembers does this after checking the fragment for null, and the static injectPresenter
 * does the same for one instance without that check.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicListFragmentMembersInjector implements MembersInjector<QATopicListFragment> {
  private final Provider<QATopicListPresenter> presenterProvider;

  public QATopicListFragmentMembersInjector(Provider<QATopicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QATopicListFragment> create(Provider<QATopicListPresenter> presenterProvider) {
    return new QATopicListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QATopicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      QATopicListFragment instance, Provider<QATopicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
