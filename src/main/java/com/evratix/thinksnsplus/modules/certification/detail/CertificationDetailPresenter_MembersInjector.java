/*
 * Field injection for the certification presenter. injectMembers first runs the shared injectors
 * for the base classes, which set the application and the repository. It then sets the two fields
 * this presenter declares, each from its own provider. PresenterModule calls this right after it
 * constructs the presenter with its view, so these fields are empty until then.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.WalletFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the certification detail's presenter: the application, the repository, the on-device
 * certification source and the users' repository.
 */
public final class CertificationDetailPresenter_MembersInjector implements MembersInjector<CertificationDetailPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> repositoryProvider;
    private final Provider<WalletFactory> certificationSourceProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public CertificationDetailPresenter_MembersInjector(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider, Provider<WalletFactory> certificationSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        // The providers are only stored here; nothing is fetched until injectMembers runs.
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.certificationSourceProvider = certificationSourceProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<CertificationDetailPresenter> create(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider, Provider<WalletFactory> certificationSourceProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new CertificationDetailPresenter_MembersInjector(applicationProvider, repositoryProvider,
                certificationSourceProvider, userInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(CertificationDetailPresenter instance) {
        // The base classes' injectors run before this class's own fields are set.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectBase(instance);
        BaseInjector.injectRepository(instance, repositoryProvider);
        // Each provider is asked at injection time. Whether the same object comes back every time
        // depends on the provider's scope.
        instance.mCertificationSource = certificationSourceProvider.get();
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    }
}
