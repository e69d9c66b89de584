/*
 * Dagger member injector for CreateQATopicActivity. It holds a provider of CreateQATopicPresenter.
 * On each injectMembers call it hands the activity and that provider to
 * BaseActivityInjector.injectPresenter. DaggerCreateQATopicComponent creates it through create and
 * calls it from inject.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateQATopicActivity_MembersInjector implements MembersInjector<CreateQATopicActivity> {
  private final Provider<CreateQATopicPresenter> presenterProvider;

  public CreateQATopicActivity_MembersInjector(
      Provider<CreateQATopicPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateQATopicActivity> create(
      Provider<CreateQATopicPresenter> presenterProvider) {
    return new CreateQATopicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateQATopicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
