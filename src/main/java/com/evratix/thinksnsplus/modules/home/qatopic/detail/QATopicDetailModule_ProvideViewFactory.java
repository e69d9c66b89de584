/*
 * A Dagger factory over the module's provideView. Each get() asks the module again, and the module
 * returns the same stored view every time.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QATopicDetailModule_ProvideViewFactory implements Factory<QATopicDetailContanerContract.View> {
  private final QATopicDetailModule module;

  public QATopicDetailModule_ProvideViewFactory(QATopicDetailModule module) {
    this.module = module;
  }

  @Override
  public QATopicDetailContanerContract.View get() {
    // checkNotNull throws with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QATopicDetailContanerContract.View> create(QATopicDetailModule module) {
    return new QATopicDetailModule_ProvideViewFactory(module);
  }
}
