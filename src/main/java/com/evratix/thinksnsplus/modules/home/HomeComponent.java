package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects HomeActivity: AppComponent supplies the application and the services, HomeModule the
 * home fragment as the view.
 */
@FragmentScoped
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent extends InjectComponent<Object> {
}
