/*
 * Injects a constructed InvitedUsersPresenter. It sets the Application, runs the setup step, and
 * then sets the repository, each through helper injectors.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedUsersPresenterMembersInjector
    implements MembersInjector<InvitedUsersPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  /**
   * Delegates to injectPresenter, which is the only place the null check and the injection order
   * live.
   */
  @Override
  public void injectMembers(InvitedUsersPresenter instance) {
    injectPresenter(instance);
  }

  public InvitedUsersPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InvitedUsersPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new InvitedUsersPresenterMembersInjector(applicationProvider, repositoryProvider);
  }

  /**
   * A null presenter raises NullPointerException. Injection follows a fixed order: application
   * first, then setup, then repository, each taking its value from the stored providers.
   */
  public void injectPresenter(InvitedUsersPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectRepository(instance, repositoryProvider);
  }
}
