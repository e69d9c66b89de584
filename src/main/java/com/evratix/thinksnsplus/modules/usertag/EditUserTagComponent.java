/*
 * Dagger component for the tag page, scoped per fragment, with the view from
 * EditUserTagPresenterModule and the rest from AppComponent.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * The tag page's graph; it injects an EditUserTagActivity.
 */
@FragmentScoped
@Component(modules = EditUserTagPresenterModule.class, dependencies = AppComponent.class)
public interface EditUserTagComponent {

    void inject(Object instance);
}
