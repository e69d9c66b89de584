package com.evratix.thinksnsplus.modules.at;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the at-user screen's presenter, with the view from AtUserListModule.
 */
@FragmentScoped
@Component(modules = AtUserListModule.class, dependencies = AppComponent.class)
public interface AtUserListComponent extends InjectComponent<AtUserActivity> {

}
