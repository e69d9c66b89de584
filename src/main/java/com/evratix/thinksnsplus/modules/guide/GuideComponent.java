/*
 * Declares the guide screen's injector: GuideModule supplies the view, AppComponent supplies
 * app-wide objects, and the whole graph is fragment-scoped.
 */
package com.evratix.thinksnsplus.modules.guide;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = GuideModule.class, dependencies = AppComponent.class)
public interface GuideComponent extends InjectComponent<GuideActivity> {
}
