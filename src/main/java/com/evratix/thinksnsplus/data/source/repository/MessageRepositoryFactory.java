/*
 * Produces the reflective members injector for MessageRepository. The four providers go to
 * ProvidedFieldsInjector, which reads them all on each injection and fills every @Inject field
 * whose type one of the values fits.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of MessageRepository under the name the review component uses: it sets
 * the members that the component lists (all but the chat groups kept on this device).
 */
public final class MessageRepositoryFactory {

  private MessageRepositoryFactory() {
  }

  public static MembersInjector<MessageRepository> create(
      Provider<Application> applicationProvider,
      Provider<? extends UserInfoRepository> userInfoRepositoryProvider,
      Provider<? extends AccountRemoteSource> accountRemoteSourceProvider,
      Provider<? extends DynamicRepository> dynamicRepositoryProvider) {
    // None of these four is a DataSourceRef provider, so no field is set from one here.
    return ProvidedFieldsInjector.create(applicationProvider, userInfoRepositoryProvider,
        accountRemoteSourceProvider, dynamicRepositoryProvider);
  }
}
