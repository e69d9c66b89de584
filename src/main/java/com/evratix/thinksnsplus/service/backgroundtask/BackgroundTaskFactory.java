/*
 * Fills the package-private fields of a BackgroundTaskHandler from the app-wide graph. One
 * Provider is kept per field. injectMembers calls each provider's get once and writes the result
 * straight into the handler, so a handler is usable only after this has run.
 * BackgroundTaskHandler's constructor asks the app component to inject it, which is how a new
 * handler gets these fields. Whether two handlers share the same objects depends on how each
 * provider is scoped, not on this class.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalPhotoSource;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BackgroundTaskHandler's fields from the app-wide graph.
 */
public final class BackgroundTaskFactory implements MembersInjector<BackgroundTaskHandler> {
  /**
   * The ten providers match the handler's ten fields one to one. A new field in the handler needs
   * a provider here, a constructor and create parameter, and an assignment in injectMembers.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<CommonClient> commonClientProvider;
  private final Provider<LocalPhotoSource> localPhotoSourceProvider;
  private final Provider<DynamicRepository> dynamicRepositoryProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ChatDataSource> chatDataSourceProvider;
  private final Provider<DynamicDataSource> dynamicDataSourceProvider;
  private final Provider<AdvertRepository> advertRepositoryProvider;
  private final Provider<AccountSourceFactory> accountSourceFactoryProvider;
  private final Provider<BaseMessageRepository> baseMessageRepositoryProvider;

  public BackgroundTaskFactory(
      Provider<Application> applicationProvider,
      Provider<CommonClient> commonClientProvider,
      Provider<LocalPhotoSource> localPhotoSourceProvider,
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<DynamicDataSource> dynamicDataSourceProvider,
      Provider<AdvertRepository> advertRepositoryProvider,
      Provider<AccountSourceFactory> accountSourceFactoryProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.commonClientProvider = commonClientProvider;
    this.localPhotoSourceProvider = localPhotoSourceProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.dynamicDataSourceProvider = dynamicDataSourceProvider;
    this.advertRepositoryProvider = advertRepositoryProvider;
    this.accountSourceFactoryProvider = accountSourceFactoryProvider;
    this.baseMessageRepositoryProvider = baseMessageRepositoryProvider;
  }

  public static MembersInjector<BackgroundTaskHandler> create(
      Provider<Application> applicationProvider,
      Provider<CommonClient> commonClientProvider,
      Provider<LocalPhotoSource> localPhotoSourceProvider,
      Provider<DynamicRepository> dynamicRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<DynamicDataSource> dynamicDataSourceProvider,
      Provider<AdvertRepository> advertRepositoryProvider,
      Provider<AccountSourceFactory> accountSourceFactoryProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    // Forwards its arguments in the same order as the constructor. The parameters all have
    // different types, so swapping two of them does not compile.
    return new BackgroundTaskFactory(applicationProvider, commonClientProvider, localPhotoSourceProvider,
        dynamicRepositoryProvider, baseDynamicRepositoryProvider, chatDataSourceProvider, dynamicDataSourceProvider,
        advertRepositoryProvider, accountSourceFactoryProvider, baseMessageRepositoryProvider);
  }

  @Override
  public void injectMembers(BackgroundTaskHandler instance) {
    // A null handler fails before any provider is called, so no get runs for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time in this order. If a provider's get throws, the fields above
    // it are already set and the ones below stay null.
    instance.mContext = applicationProvider.get();
    instance.mCommonClient = commonClientProvider.get();
    instance.mLocalPhotoSource = localPhotoSourceProvider.get();
    instance.mDynamicRepository = dynamicRepositoryProvider.get();
    instance.mBaseDynamicRepository = baseDynamicRepositoryProvider.get();
    instance.mChatDataSource = chatDataSourceProvider.get();
    instance.mDynamicDataSource = dynamicDataSourceProvider.get();
    instance.mAdvertRepository = advertRepositoryProvider.get();
    instance.mAccountSourceFactory = accountSourceFactoryProvider.get();
    instance.mBaseMessageRepository = baseMessageRepositoryProvider.get();
  }
}
