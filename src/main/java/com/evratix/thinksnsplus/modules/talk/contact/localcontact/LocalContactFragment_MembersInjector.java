/*
 * Dagger injector that sets a LocalContactFragment's presenter field from a provider. With
 * PresenterFactory behind the provider, every injection gets a freshly constructed and injected
 * presenter. A null fragment throws NullPointerException before the provider is called.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalContactFragment_MembersInjector implements MembersInjector<LocalContactFragment> {
    private final Provider<ContactListPresenter> presenterProvider;

    public LocalContactFragment_MembersInjector(Provider<ContactListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LocalContactFragment instance) {
        injectFragment(instance);
    }

    public static MembersInjector<LocalContactFragment> create(
            Provider<ContactListPresenter> presenterProvider) {
        return new LocalContactFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(LocalContactFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
