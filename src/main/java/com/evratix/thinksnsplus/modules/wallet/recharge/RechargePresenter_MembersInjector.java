/*
 * Fills a RechargePresenter's dependencies after the presenter has been constructed. The
 * constructor stores four providers, and injectMembers delegates to injectPresenterMembers. That
 * method applies them in a fixed order: application, method injection, base dynamic repository,
 * then the local data source and wallet repository. The last two are each obtained by a get() call
 * at injection time.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {

    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private final Provider<LocalDataSource> localDataSourceProvider;

    private final Provider<WalletRepository> walletRepositoryProvider;

    @Override
    public void injectMembers(RechargePresenter instance) {
        injectPresenterMembers(instance);
    }

    /**
     * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
     * only when injection calls it.
     */
    public RechargePresenter_MembersInjector(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<WalletRepository> walletRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert localDataSourceProvider != null;
        this.localDataSourceProvider = localDataSourceProvider;
        assert walletRepositoryProvider != null;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    /**
     * Wraps the four providers without calling them; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<RechargePresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<WalletRepository> walletRepositoryProvider) {
        return new RechargePresenter_MembersInjector(applicationProvider,
                baseDynamicRepositoryProvider, localDataSourceProvider, walletRepositoryProvider);
    }

    /**
     * Rejects a null instance before any provider is called. Application and method injection run
     * before the repositories are set. The last two fields are assigned directly, so they must
     * stay accessible from this package.
     */
    public void injectPresenterMembers(RechargePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        instance.localDataSource = localDataSourceProvider.get();
        instance.walletRepository = walletRepositoryProvider.get();
    }

    /**
     * Sets only localDataSource from a new get() call, skipping the null check and other steps of
     * injectPresenterMembers; a null instance fails with NullPointerException on assignment.
     */
    public static void injectLocalDataSource(RechargePresenter instance,
            Provider<LocalDataSource> localDataSourceProvider) {
        instance.localDataSource = localDataSourceProvider.get();
    }

    /**
     * Sets only walletRepository in the same way, leaving every other presenter field untouched.
     */
    public static void injectWalletRepository(RechargePresenter instance,
            Provider<WalletRepository> walletRepositoryProvider) {
        instance.walletRepository = walletRepositoryProvider.get();
    }
}
