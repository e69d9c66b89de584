package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalSettingSource;
import com.evratix.thinksnsplus.data.source.local.LocalUserSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of DataRepository under the name the app component uses; it is
 * DataRepository_MembersInjector.
 */
public final class CompositeRepositoryImplFactory {

  private CompositeRepositoryImplFactory() {
  }

  public static MembersInjector<DataRepository> create(
      Provider<Application> applicationProvider,
      Provider<AccountRemoteSource> accountRemoteSourceProvider,
      Provider<LocalUserSource> localUserSourceProvider,
      Provider<LocalSettingSource> localSettingSourceProvider,
      Provider<ApiServiceFactory> apiServiceFactoryProvider,
      Provider<AdSource> adSourceProvider,
      Provider<AccountLocalSource> accountLocalSourceProvider,
      Provider<CommentLocalSource> commentLocalSourceProvider,
      Provider<TopicLocalSource> topicLocalSourceProvider,
      Provider<NoticeLocalSource> noticeLocalSourceProvider,
      Provider<RewardLocalSource> rewardLocalSourceProvider,
      Provider<CollectLocalSource> collectLocalSourceProvider,
      Provider<DraftLocalSource> draftLocalSourceProvider) {
    return DataRepository_MembersInjector.create(
        applicationProvider,
        accountRemoteSourceProvider,
        localUserSourceProvider,
        localSettingSourceProvider,
        apiServiceFactoryProvider,
        adSourceProvider,
        accountLocalSourceProvider,
        commentLocalSourceProvider,
        topicLocalSourceProvider,
        noticeLocalSourceProvider,
        rewardLocalSourceProvider,
        collectLocalSourceProvider,
        draftLocalSourceProvider);
  }
}
