/*
 * Supplies new SendDynamicPresenter instances for injection. Each get() pulls the contract view
 * and the ServiceManager from their providers and passes both to the presenter's constructor. It
 * then runs the members injector over the new object, so its injected fields are set before the
 * object is handed out.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a send presenter from the view and the service manager, then fills its
 * fields.
 */
public final class SendDynamicPresenterProviderFactory implements Factory<SendDynamicPresenter> {
    /**
     * Fills the presenter's injected fields after construction, as the last step of get().
     */
    private final MembersInjector<SendDynamicPresenter> membersInjector;
    private final Provider<SendDynamicContract.View> viewProvider;
    private final Provider<ServiceManager> serviceManagerProvider;

    public SendDynamicPresenterProviderFactory(MembersInjector<SendDynamicPresenter> membersInjector,
                                               Provider<SendDynamicContract.View> viewProvider,
                                               Provider<ServiceManager> serviceManagerProvider) {
        // These checks run only when the JVM enables assertions; otherwise a null provider is
        // first noticed when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert serviceManagerProvider != null;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public SendDynamicPresenter get() {
        // Each call asks both providers again and builds a fresh presenter. Whether the same view
        // or manager comes back depends on those providers. injectMembers returns the very
        // instance it was given, now filled.
        return MembersInjectors.injectMembers(membersInjector,
                new SendDynamicPresenter(viewProvider.get(), serviceManagerProvider.get()));
    }

    /**
     * Static entry point doing the same as the constructor.
     */
    public static Factory<SendDynamicPresenter> create(MembersInjector<SendDynamicPresenter> membersInjector,
                                                       Provider<SendDynamicContract.View> viewProvider,
                                                       Provider<ServiceManager> serviceManagerProvider) {
        return new SendDynamicPresenterProviderFactory(membersInjector, viewProvider, serviceManagerProvider);
    }
}
