/*
 * Builds the presenter's MembersInjector as a lambda that runs the shared base steps first and
 * then sets the three fields this presenter declares.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter: its application (then it hands itself to its view), the base repository,
 * the user repository, the login store and the user table.
 */
final class CompleteAccountPresenterInjector {

    private CompleteAccountPresenterInjector() {
    }

    static MembersInjector<CompleteAccountPresenter> create(Provider<Application> application,
                                                            Provider<BaseDynamicRepository> baseRepository,
                                                            Provider<UserInfoRepository> userInfoRepository,
                                                            Provider<DataRepository> authRepository,
                                                            Provider<AccountRemoteSource> userSource) {
        // Each injection calls every provider's get() anew, so whether instances are shared
        // depends on each provider's own scope.
        return presenter -> {
            // The base steps run before the fields below are set, so nothing done in them can see
            // the three repositories yet.
            PresenterInjector.injectApplication(presenter, application);
            PresenterInjector.injectSetup(presenter);
            BaseInjector.injectRepository(presenter, baseRepository);
            // The fields are package-private, which lets this injector in the same package assign
            // them directly.
            presenter.mUserInfoRepository = userInfoRepository.get();
            presenter.mAuthRepository = authRepository.get();
            presenter.mUserSource = userSource.get();
        };
    }
}
