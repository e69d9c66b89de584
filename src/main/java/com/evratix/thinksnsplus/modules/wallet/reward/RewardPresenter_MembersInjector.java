/*
 * Fills a RewardPresenter's injected members from three providers given at creation. injectMembers
 * first applies the shared presenter and base injections, then sets rewardRepository. The static
 * helper sets only the reward repository.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector implements MembersInjector<RewardPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  private final Provider<CommentRepositoryProvider> rewardRepositoryProvider;

  /**
   * Nulls are caught only by asserts, so with assertions disabled a null provider fails later, at
   * injectMembers.
   */
  public RewardPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<CommentRepositoryProvider> rewardRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert rewardRepositoryProvider != null;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  public static MembersInjector<RewardPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<CommentRepositoryProvider> rewardRepositoryProvider) {
    return new RewardPresenter_MembersInjector(
        applicationProvider, repositoryProvider, rewardRepositoryProvider);
  }

  @Override
  public void injectMembers(RewardPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    instance.rewardRepository = rewardRepositoryProvider.get();
  }

  /**
   * Sets only rewardRepository and skips the null check on instance that injectMembers does.
   */
  public static void injectRewardRepository(
      RewardPresenter instance, Provider<CommentRepositoryProvider> rewardRepositoryProvider) {
    instance.rewardRepository = rewardRepositoryProvider.get();
  }
}
