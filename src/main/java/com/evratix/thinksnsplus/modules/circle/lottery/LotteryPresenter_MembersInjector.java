/*
 * Completes a LotteryPresenter after construction. It hands the Application provider to
 * PresenterInjector, runs PresenterInjector.injectSetup, passes the BaseDynamicRepository provider
 * to BaseInjector, then stores a UserInfoRepository from ewRepository in the presenter's
 * repository field. The three providers are fixed at creation and read again on each injectMembers
 * call.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryPresenter_MembersInjector implements MembersInjector<LotteryPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseRepository;

  private final Provider<UserInfoRepository> ewRepository;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider surfaces on the first
   * injection.
   */
  public LotteryPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<UserInfoRepository> ewRepository) {
    assert application != null;
    this.application = application;
    assert baseRepository != null;
    this.baseRepository = baseRepository;
    assert ewRepository != null;
    this.ewRepository = ewRepository;
  }

  public static MembersInjector<LotteryPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<UserInfoRepository> ewRepository) {
    return new LotteryPresenter_MembersInjector(application, baseRepository, ewRepository);

  }

  @Override
  public void injectMembers(LotteryPresenter instance) {
    // A null presenter is refused before any step runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These steps run in this order on each call, so injectSetup runs after the application
    // hand-off but before either repository is supplied.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, baseRepository);
    // get is called on each injection, so the provider decides whether presenters share a
    // repository.
    instance.repository = ewRepository.get();
  }

  /**
   * Sets only the repository field, with no null check and none of the setup steps above.
   */
  public static void injectRepository(LotteryPresenter instance, Provider<UserInfoRepository> ewRepositoryProvider) {
    instance.repository = ewRepositoryProvider.get();
  }
}
