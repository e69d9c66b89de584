package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * One graph per phone contacts page; the application-wide bindings come from AppComponent.
 */
@FragmentScoped
@Component(modules = LocalContactModule.class, dependencies = AppComponent.class)
public interface LocalContactComponent {

    /**
     * Injects a LocalContactFragment.
     */
    void inject(Object fragment);
}
