/*
 * Completes a LotteryHistoryPresenter after construction. It passes the Application provider to
 * PresenterInjector, calls injectSetup, hands the BaseDynamicRepository provider to BaseInjector,
 * and finally stores a UserInfoRepository from ewRepository in mUserInfoRepository. The providers
 * are fixed at creation and read again on every injection.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryHistoryPresenter_MembersInjector implements MembersInjector<LotteryHistoryPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseRepository;

  private final Provider<UserInfoRepository> ewRepository;

  public LotteryHistoryPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<UserInfoRepository> ewRepository) {
    // Active only with assertions enabled; otherwise a null provider surfaces at injection.
    assert application != null;
    this.application = application;
    assert baseRepository != null;
    this.baseRepository = baseRepository;
    assert ewRepository != null;
    this.ewRepository = ewRepository;
  }

  public static MembersInjector<LotteryHistoryPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<UserInfoRepository> ewRepository) {
    return new LotteryHistoryPresenter_MembersInjector(application, baseRepository, ewRepository);

  }

  @Override
  public void injectMembers(LotteryHistoryPresenter instance) {
    // A null presenter is refused before any step, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectSetup runs after the application hand-off but before both repositories are supplied,
    // on every call.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, baseRepository);
    // get runs per injection, so the provider decides whether presenters share a repository.
    instance.mUserInfoRepository = ewRepository.get();
  }
}
