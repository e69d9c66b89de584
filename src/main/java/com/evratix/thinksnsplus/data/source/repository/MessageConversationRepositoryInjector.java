/*
 * Exposes the members injector for BaseMessageRepository and its subtypes under one more class
 * name. The single static create passes its five providers, in the same order, to
 * BaseMessageRepositoryMembersInjector.create and returns that injector unchanged.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of BaseMessageRepository (and the names it goes by) under the name a
 * component uses; it is BaseMessageRepositoryMembersInjector.
 */
public final class MessageConversationRepositoryInjector {

  private MessageConversationRepositoryInjector() {
  }

  /**
   * T is bounded by BaseMessageRepository, so the one injector can be typed for whichever subtype
   * a component asks for.
   */
  public static <T extends BaseMessageRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider,
      Provider<? extends AccountRemoteSource> accountRemoteSourceProvider,
      Provider<? extends DynamicRepository> dynamicRepositoryProvider,
      Provider<? extends DataSourceRef> dataSourceRefProvider) {
    return BaseMessageRepositoryMembersInjector.create(applicationProvider, userInfoRepositoryProvider,
        accountRemoteSourceProvider, dynamicRepositoryProvider, dataSourceRefProvider);
  }
}
