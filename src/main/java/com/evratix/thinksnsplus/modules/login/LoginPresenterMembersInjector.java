/*
 * Fills a LoginPresenter's dependencies from five providers in a fixed order. It first injects the
 * application and runs PresenterInjector.injectMethods, then injects the base dynamic repository
 * through BaseInjector. Last, it assigns the userRepository, dynamicRepository and
 * commonRepository fields directly. Each injectPresenter call asks every provider for a value, so
 * whether instances are shared depends on those providers. The static inject helpers each set one
 * field from a provider the caller passes in.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC;
import com.evratix.thinksnsplus.data.source.local.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    /**
     * This holds AccountRepository values despite its name; they go into the presenter's
     * dynamicRepository field.
     */
    private final Provider<AccountRepository> dynamicRepositoryProvider;
    private final Provider<ApiServiceFactoryC> commonRepositoryProvider;
    @Override
    public void injectMembers(Object instance) {
        // The cast is unchecked, so any object other than a LoginPresenter throws
        // ClassCastException.
        injectPresenter((LoginPresenter) instance);
    }

    public LoginPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AccountRepository> dynamicRepositoryProvider, Provider<ApiServiceFactoryC> commonRepositoryProvider) {
        // These asserts only run with assertions enabled; with them off, a null provider is stored
        // and fails later at its first get.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        assert commonRepositoryProvider != null;
        this.commonRepositoryProvider = commonRepositoryProvider;
    }


    public static MembersInjector<LoginPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AccountRepository> dynamicRepositoryProvider, Provider<ApiServiceFactoryC> commonRepositoryProvider) {
        return new LoginPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider, userRepositoryProvider, dynamicRepositoryProvider, commonRepositoryProvider);
    }

    public void injectPresenter(LoginPresenter loginPresenter) {
        // Checking first means no provider is called when there is no target.
        if (loginPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(loginPresenter, applicationProvider);
        PresenterInjector.injectMethods(loginPresenter);
        BaseInjector.injectBaseDynamicRepository(loginPresenter, baseDynamicRepositoryProvider);
        // If any get throws, the presenter is left with only the steps before it applied.
        loginPresenter.userRepository = userRepositoryProvider.get();
        loginPresenter.dynamicRepository = dynamicRepositoryProvider.get();
        loginPresenter.commonRepository = commonRepositoryProvider.get();
    }

    /**
     * This uses the provider passed in, not one stored here, and does no null check, so a null
     * instance throws NullPointerException.
     */
    public static void injectUserRepository(LoginPresenter instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectDynamicRepository(LoginPresenter instance, Provider<AccountRepository> dynamicRepositoryProvider) {
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }

    public static void injectCommonRepository(LoginPresenter instance, Provider<ApiServiceFactoryC> commonRepositoryProvider) {
        instance.commonRepository = commonRepositoryProvider.get();
    }

}
