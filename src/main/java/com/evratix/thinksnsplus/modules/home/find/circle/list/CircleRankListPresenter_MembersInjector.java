/*
 * Completes a CircleRankListPresenter after construction. It sets the application, runs setup,
 * sets the dynamic repository, and finally writes the rank repository straight into the
 * presenter's field. Each value is taken from its provider at injection time. A null presenter
 * throws NullPointerException before any provider is asked.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRankListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter's base members, then its rank repository.
 */
public final class CircleRankListPresenter_MembersInjector implements MembersInjector<CircleRankListPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseRepository;

  private final Provider<CircleRankListRepository> rankRepository;

  public CircleRankListPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<CircleRankListRepository> rankRepository) {
    assert application != null;
    this.application = application;
    assert baseRepository != null;
    this.baseRepository = baseRepository;
    assert rankRepository != null;
    this.rankRepository = rankRepository;
  }

  public static MembersInjector<CircleRankListPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseRepository,
      Provider<CircleRankListRepository> rankRepository) {
    return new CircleRankListPresenter_MembersInjector(application, baseRepository, rankRepository);
  }

  @Override
  public void injectMembers(CircleRankListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Same base sequence as any presenter built on AppBasePresenter; only the last line is
    // specific to the rank presenter.
    PresenterInjector.injectApplication(instance, application);
    // Setup runs after the application is in place and before either repository is set.
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, baseRepository);
    // The direct field write works because the presenter's field has package access and this class
    // is in the same package; making that field private would break this line.
    instance.mCircleRankListRepository = rankRepository.get();
  }
}
