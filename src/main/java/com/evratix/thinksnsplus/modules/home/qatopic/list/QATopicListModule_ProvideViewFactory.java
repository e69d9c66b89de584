/*
 * Wraps QATopicListModule.provideView() as a Factory so injection can pull the view on demand.
 * get() rejects a null view, while the static provideView proxy returns the module's result
 * unchecked.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QATopicListModule_ProvideViewFactory implements Factory<QATopicListContract.View> {
  private final QATopicListModule module;

  public QATopicListModule_ProvideViewFactory(QATopicListModule module) {
    // An assert runs only when the JVM enables assertions, so otherwise a null module fails later,
    // at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public QATopicListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QATopicListContract.View> create(QATopicListModule module) {
    return new QATopicListModule_ProvideViewFactory(module);
  }

  /** Proxies {@link QATopicListModule#provideView()}. */
  public static QATopicListContract.View provideView(QATopicListModule instance) {
    return instance.provideView();
  }
}
