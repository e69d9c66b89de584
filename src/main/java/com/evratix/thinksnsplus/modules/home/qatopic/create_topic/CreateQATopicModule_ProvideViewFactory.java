/*
 * Dagger factory for the CreateQATopicContract.View binding. get delegates to
 * CreateQATopicModule.provideView and rejects a null result, while proxyProvideView calls the same
 * method without that check.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateQATopicModule_ProvideViewFactory
    implements Factory<CreateQATopicContract.View> {
  private final CreateQATopicModule module;

  public CreateQATopicModule_ProvideViewFactory(CreateQATopicModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateQATopicContract.View get() {  
    // A module built with a null view makes every call throw a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateQATopicContract.View> create(CreateQATopicModule module) {  
    return new CreateQATopicModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CreateQATopicModule#provideView()}. */
  public static CreateQATopicContract.View proxyProvideView(CreateQATopicModule instance) {
    return instance.provideView();
  }
}
