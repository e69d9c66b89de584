/*
 * Sets the presenter field of a QaTopicListFragmentV2 from the presenter provider and rejects a
 * null fragment with a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaTopicListFragmentV2_MembersInjector implements MembersInjector<QaTopicListFragmentV2> {
  private final Provider<QaTopicListPresenterV2> presenterProvider;

  public QaTopicListFragmentV2_MembersInjector(Provider<QaTopicListPresenterV2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QaTopicListFragmentV2> create(Provider<QaTopicListPresenterV2> presenterProvider) {
    return new QaTopicListFragmentV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QaTopicListFragmentV2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; with the factory wired in DaggerQaTopicListComponentV2,
    // this constructs a new presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
