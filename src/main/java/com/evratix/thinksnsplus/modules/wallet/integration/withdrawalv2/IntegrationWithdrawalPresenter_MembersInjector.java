/*
 * Sets the injected dependencies of an IntegrationWithdrawalPresenter that has already been
 * constructed, using four providers fixed at creation. injectMembers works in a set order. It
 * first gives the Application to PresenterInjector, then runs PresenterInjector.injectMethods,
 * then passes the BaseDynamicRepository provider to BaseInjector. Last, it assigns the two
 * remaining repositories straight into the presenter's fields.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationWithdrawalPresenter_MembersInjector implements MembersInjector<IntegrationWithdrawalPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Despite its name, this provider yields the IntegrationRepository, and its value ends up in
   * mIntegrationRepository.
   */
  private final Provider<IntegrationRepository> dynamicRepositoryProvider;

  private final Provider<UserInfoRepository> userRepositoryProvider;

  public IntegrationWithdrawalPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<IntegrationRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> userRepositoryProvider) {  
      // These assertions run only when the JVM has assertions enabled; without them, a null
      // provider is stored and goes unnoticed until injection uses it.
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
      assert baseDynamicRepositoryProvider != null;
      this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
      assert dynamicRepositoryProvider != null;
      this.dynamicRepositoryProvider = dynamicRepositoryProvider;
      assert userRepositoryProvider != null;
      this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<IntegrationWithdrawalPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<IntegrationRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> userRepositoryProvider) {  
      return new IntegrationWithdrawalPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, dynamicRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(IntegrationWithdrawalPresenter instance) {  
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The order is significant. injectMethods runs after the Application is supplied and before
      // any repository is set. So any presenter method it triggers can see the Application but not
      // yet the repositories.
      PresenterInjector.injectApplication(instance, applicationProvider);
      PresenterInjector.injectMethods(instance);
      BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
      // Both providers are queried once per injectMembers call. Whether the same instance or a
      // fresh one comes back depends on how each provider is bound, not on this code.
      instance.mIntegrationRepository = dynamicRepositoryProvider.get();
      instance.mUserInfoRepository = userRepositoryProvider.get();
  }

}
