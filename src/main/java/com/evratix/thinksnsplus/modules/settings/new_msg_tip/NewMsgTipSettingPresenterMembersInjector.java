/*
 * Fills in a NewMsgTipSettingPresenter's members from two providers. It sets the Application, runs
 * a setup step, and then sets the BaseDynamicRepository, each through a helper that receives the
 * presenter and the matching provider.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingPresenterMembersInjector
    implements MembersInjector<NewMsgTipSettingPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public NewMsgTipSettingPresenterMembersInjector(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored as is.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  public static MembersInjector<NewMsgTipSettingPresenter> create(
      Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new NewMsgTipSettingPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(NewMsgTipSettingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is fixed: the Application goes in before injectSetup runs and the repository only
    // after it, so at setup time this injector has not yet set the repository.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
  }
}
