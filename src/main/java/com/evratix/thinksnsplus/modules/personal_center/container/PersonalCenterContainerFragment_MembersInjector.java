/*
 * Puts a presenter into a PersonalCenterContainerFragment. It does this by calling
 * presenterProvider.get() and writing the result to the fragment's injectedPresenter field, so
 * every call creates a new presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterContainerFragment_MembersInjector implements MembersInjector {
    private final Provider<PersonalCenterContainerPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a
        // PersonalCenterContainerFragment.
        injectFragment((PersonalCenterContainerFragment)instance);
    }

    public PersonalCenterContainerFragment_MembersInjector(Provider<PersonalCenterContainerPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonalCenterContainerFragment> create(Provider<PersonalCenterContainerPresenter> presenterProvider) {
        return new PersonalCenterContainerFragment_MembersInjector(presenterProvider);
    }

    public void injectFragment(PersonalCenterContainerFragment instance) {
        // Rejects null with a message before touching the provider, so no presenter is built for a
        // missing fragment.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.injectedPresenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(PersonalCenterContainerFragment instance, Provider<PersonalCenterContainerPresenter> presenterProvider) {
        instance.injectedPresenter = presenterProvider.get();
    }
}
