/*
 * Fills a BindOldAccountPresenter's injected fields from six providers. The constructor, or the
 * equivalent create, stores the providers. injectMembers first rejects a null instance. It then
 * sets the base presenter's context and setup through PresenterInjector and its dynamic repository
 * through BaseInjector, and finally assigns the four repository fields from their providers. The
 * static inject methods each set a single field on their own, with no null check on the instance.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountPresenter_MembersInjector implements MembersInjector<BindOldAccountPresenter> {
                  /**
                   * Passed to PresenterInjector.injectContext rather than assigned to a field
                   * directly.
                   */
                  private final Provider<Application> applicationProvider;
                
                  /**
                   * Used only through BaseInjector.injectDynamicRepository, for a member the
                   * presenter inherits.
                   */
                  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
                  
                      private final Provider<UserInfoRepository> bindRepositoryProvider;
                    
                        private final Provider<DataRepository> authRepositoryProvider;
                      private final Provider<AccountRemoteSource> userRepositoryProvider;
                      private final Provider<WalletRepository> walletRepositoryProvider;
                      /**
                       * The asserts run only when the JVM has assertions enabled. Otherwise a null
                       * provider is stored, and the failure shows up later as a
                       * NullPointerException inside injectMembers.
                       */
                      public BindOldAccountPresenter_MembersInjector(
          Provider<Application> applicationProvider,
          Provider<BaseDynamicRepository> dynamicRepositoryProvider,
          Provider<UserInfoRepository> bindRepositoryProvider,
          Provider<DataRepository> authRepositoryProvider, Provider<AccountRemoteSource> userRepositoryProvider, Provider<WalletRepository> walletRepositoryProvider) {
          assert applicationProvider != null;
          this.applicationProvider = applicationProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
          assert bindRepositoryProvider != null;
        this.bindRepositoryProvider = bindRepositoryProvider;
          assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
          assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
          assert walletRepositoryProvider != null;
        this.walletRepositoryProvider = walletRepositoryProvider;
          }

  /**
   * Argument order matters, because four of the six parameters are repository providers. Swapping
   * same-typed positions cannot happen here, but callers must still pass them in this order.
   */
  public static MembersInjector<BindOldAccountPresenter> create(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> bindRepositoryProvider,
      Provider<DataRepository> authRepositoryProvider, Provider<AccountRemoteSource> userRepositoryProvider, Provider<WalletRepository> walletRepositoryProvider) {
    return new BindOldAccountPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, bindRepositoryProvider, authRepositoryProvider, userRepositoryProvider, walletRepositoryProvider);
  }

  @Override
  public void injectMembers(BindOldAccountPresenter instance) {
    // Fails fast with a clear message instead of a NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        // The inherited members (context, setup and dynamic repository) are filled before the
        // presenter's own four fields.
        PresenterInjector.injectContext(instance, applicationProvider);
    PresenterInjector.injectSetup(instance);
    BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
    // Each field takes whatever its provider's get() returns at this moment. Whether that instance
    // is shared or new depends on the provider passed in.
    instance.bindRepository = bindRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.walletRepository = walletRepositoryProvider.get();
  }

  /**
   * These single-field helpers let one repository be injected from its provider on its own,
   * without running the full injectMembers sequence.
   */
  public static void injectBindRepository(BindOldAccountPresenter instance, Provider<UserInfoRepository> bindRepositoryProvider) {
    instance.bindRepository = bindRepositoryProvider.get();
  }
  
  public static void injectAuthRepository(BindOldAccountPresenter instance, Provider<DataRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }
                        
                          public static void injectUserRepository(BindOldAccountPresenter instance, Provider<AccountRemoteSource> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
  public static void injectWalletRepository(BindOldAccountPresenter instance, Provider<WalletRepository> walletRepositoryProvider) {
    instance.walletRepository = walletRepositoryProvider.get();
  }

}
