/*
 * Builds a QATopicListPresenter by constructing it with the view from viewProvider and then
 * running the members injector on it. Each get() yields a new instance.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QATopicListPresenter_Factory
    implements Factory<QATopicListPresenter> {
  private final MembersInjector<QATopicListPresenter> membersInjector;

  private final Provider<QATopicListContract.View> viewProvider;

  public QATopicListPresenter_Factory(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QATopicListPresenter get() {
    // Order matters: the constructor needs the view, and injectMembers fills the injected fields
    // only afterwards, so those fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new QATopicListPresenter(viewProvider.get()));
  }

  public static Factory<QATopicListPresenter> create(
      MembersInjector<QATopicListPresenter> membersInjector,
      Provider<QATopicListContract.View> viewProvider) {
    return new QATopicListPresenter_Factory(membersInjector, viewProvider);
  }
}
