/*
 * Produces a QaTopicListPresenterV2 by constructing it with the view from viewProvider and then
 * applying the members injector to it. Each get() returns a new instance, since nothing here
 * caches it.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QaTopicListPresenterV2_Factory implements Factory<QaTopicListPresenterV2> {
  private final MembersInjector<QaTopicListPresenterV2> membersInjector;

  private final Provider<QaTopicListContractV2.View> viewProvider;

  public QaTopicListPresenterV2_Factory(
      MembersInjector<QaTopicListPresenterV2> membersInjector,
      Provider<QaTopicListContractV2.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QaTopicListPresenterV2 get() {
    // Members are injected after construction, so the application, event bus, repository and cache
    // are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new QaTopicListPresenterV2(viewProvider.get()));
  }

  public static Factory<QaTopicListPresenterV2> create(
      MembersInjector<QaTopicListPresenterV2> membersInjector,
      Provider<QaTopicListContractV2.View> viewProvider) {
    return new QaTopicListPresenterV2_Factory(membersInjector, viewProvider);
  }
}
