/*
 * Dagger graph for the head portrait screen, in fragment scope. It takes the view binding from
 * HeadPortraitViewModule and shared objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * The head portrait screen's graph; it injects a HeadPortraitViewActivity.
 */
@FragmentScoped
@Component(modules = HeadPortraitViewModule.class, dependencies = AppComponent.class)
public interface HeadPortraitViewComponent {

    /**
     * The parameter is Object, so the compiler does not check which type is passed in.
     */
    void inject(Object activity);
}
