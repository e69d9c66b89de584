/*
 * Dagger factory for CreateQATopicPresenter. Every get builds a new presenter around the view from
 * viewProvider, then runs the presenter member injector on it, so fields such as uploadRepository
 * are set before the instance is returned.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateQATopicPresenter_Factory implements Factory<CreateQATopicPresenter> {
  private final MembersInjector<CreateQATopicPresenter> membersInjector;

  private final Provider<CreateQATopicContract.View> viewProvider;

  public CreateQATopicPresenter_Factory(
      MembersInjector<CreateQATopicPresenter> membersInjector,
      Provider<CreateQATopicContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateQATopicPresenter get() {  
    // Nothing is cached: two get calls yield two distinct presenters, each with its own injected
    // dependencies.
    return MembersInjectors.injectMembers(
        membersInjector, new CreateQATopicPresenter(viewProvider.get()));
  }

  public static Factory<CreateQATopicPresenter> create(
      MembersInjector<CreateQATopicPresenter> membersInjector,
      Provider<CreateQATopicContract.View> viewProvider) {  
    return new CreateQATopicPresenter_Factory(membersInjector, viewProvider);
  }
}
