/*
 * Fills a constructed ChooseMaskPresenter's injected state from four providers. injectMembers
 * first sets the base presenter context and methods and the shared BaseDynamicRepository, then
 * this presenter's own maskRepository and localSource fields. The two static helpers set a single
 * field each and are not used by injectMembers.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChooseMaskPresenterMembersInjector implements MembersInjector<ChooseMaskPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<UserInfoRepository> maskRepositoryProvider;
    private final Provider<MaskLocalSource> localSourceProvider;

    public ChooseMaskPresenterMembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> maskRepositoryProvider,
            Provider<MaskLocalSource> localSourceProvider) {
        // Each assert only checks when assertions are enabled; otherwise a null provider surfaces
        // only when get is called during injection.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert maskRepositoryProvider != null;
        this.maskRepositoryProvider = maskRepositoryProvider;
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;
    }

    public static MembersInjector<ChooseMaskPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> maskRepositoryProvider,
            Provider<MaskLocalSource> localSourceProvider) {
        return new ChooseMaskPresenterMembersInjector(applicationProvider, baseDynamicRepositoryProvider, maskRepositoryProvider, localSourceProvider);
    }

    @Override
    public void injectMembers(ChooseMaskPresenter instance) {
        // Failing at once on null keeps the later calls from running against a missing presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are filled before the presenter's own fields. The application
        // context is therefore in place before the repositories arrive.
        PresenterInjector.injectContext(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Calls get on each provider at injection time, so every presenter receives whatever
        // instance the provider returns at that point.
        instance.maskRepository = maskRepositoryProvider.get();
        instance.localSource = localSourceProvider.get();
    }

    /**
     * Sets only maskRepository, for code that needs to inject that one field without the
     * base-class setup.
     */
    public static void injectMaskRepository(
            ChooseMaskPresenter instance, Provider<UserInfoRepository> maskRepositoryProvider) {
        instance.maskRepository = maskRepositoryProvider.get();
    }

    /**
     * Same as injectMaskRepository, but for localSource alone.
     */
    public static void injectLocalSource(
            ChooseMaskPresenter instance, Provider<MaskLocalSource> localSourceProvider) {
        instance.localSource = localSourceProvider.get();
    }
}
