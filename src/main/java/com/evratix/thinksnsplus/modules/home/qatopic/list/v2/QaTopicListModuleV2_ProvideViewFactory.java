/*
 * Adapts QaTopicListModuleV2.provideView() to a Factory so the presenter factory can request the
 * view. get() asks the module again on each call and throws if the result is null.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QaTopicListModuleV2_ProvideViewFactory
    implements Factory<QaTopicListContractV2.View> {
  private final QaTopicListModuleV2 module;

  public QaTopicListModuleV2_ProvideViewFactory(QaTopicListModuleV2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public QaTopicListContractV2.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QaTopicListContractV2.View> create(QaTopicListModuleV2 module) {
    return new QaTopicListModuleV2_ProvideViewFactory(module);
  }
}
