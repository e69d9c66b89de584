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
 * Members injector of DataRepository: the Application and its twelve local sources, one get() each.
 */
public final class DataRepository_MembersInjector implements MembersInjector<DataRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRemoteSource> accountRemoteSourceProvider;

  private final Provider<LocalUserSource> localUserSourceProvider;

  private final Provider<LocalSettingSource> localSettingSourceProvider;

  private final Provider<ApiServiceFactory> apiServiceFactoryProvider;

  private final Provider<AdSource> adSourceProvider;

  private final Provider<AccountLocalSource> accountLocalSourceProvider;

  private final Provider<CommentLocalSource> commentLocalSourceProvider;

  private final Provider<TopicLocalSource> topicLocalSourceProvider;

  private final Provider<NoticeLocalSource> noticeLocalSourceProvider;

  private final Provider<RewardLocalSource> rewardLocalSourceProvider;

  private final Provider<CollectLocalSource> collectLocalSourceProvider;

  private final Provider<DraftLocalSource> draftLocalSourceProvider;

  public DataRepository_MembersInjector(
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
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert accountRemoteSourceProvider != null;
    this.accountRemoteSourceProvider = accountRemoteSourceProvider;
    assert localUserSourceProvider != null;
    this.localUserSourceProvider = localUserSourceProvider;
    assert localSettingSourceProvider != null;
    this.localSettingSourceProvider = localSettingSourceProvider;
    assert apiServiceFactoryProvider != null;
    this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    assert adSourceProvider != null;
    this.adSourceProvider = adSourceProvider;
    assert accountLocalSourceProvider != null;
    this.accountLocalSourceProvider = accountLocalSourceProvider;
    assert commentLocalSourceProvider != null;
    this.commentLocalSourceProvider = commentLocalSourceProvider;
    assert topicLocalSourceProvider != null;
    this.topicLocalSourceProvider = topicLocalSourceProvider;
    assert noticeLocalSourceProvider != null;
    this.noticeLocalSourceProvider = noticeLocalSourceProvider;
    assert rewardLocalSourceProvider != null;
    this.rewardLocalSourceProvider = rewardLocalSourceProvider;
    assert collectLocalSourceProvider != null;
    this.collectLocalSourceProvider = collectLocalSourceProvider;
    assert draftLocalSourceProvider != null;
    this.draftLocalSourceProvider = draftLocalSourceProvider;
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
    return new DataRepository_MembersInjector(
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

  @Override
  public void injectMembers(DataRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = applicationProvider.get();
    instance.mAccountRemoteSource = accountRemoteSourceProvider.get();
    instance.mLocalUserSource = localUserSourceProvider.get();
    instance.mLocalSettingSource = localSettingSourceProvider.get();
    instance.mApiServiceFactory = apiServiceFactoryProvider.get();
    instance.mAdSource = adSourceProvider.get();
    instance.mAccountLocalSource = accountLocalSourceProvider.get();
    instance.mCommentLocalSource = commentLocalSourceProvider.get();
    instance.mTopicLocalSource = topicLocalSourceProvider.get();
    instance.mNoticeLocalSource = noticeLocalSourceProvider.get();
    instance.mRewardLocalSource = rewardLocalSourceProvider.get();
    instance.mCollectLocalSource = collectLocalSourceProvider.get();
    instance.mDraftLocalSource = draftLocalSourceProvider.get();
  }
}
