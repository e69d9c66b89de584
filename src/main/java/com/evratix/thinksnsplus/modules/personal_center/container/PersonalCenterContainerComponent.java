/*
 * Declares the fragment-scoped Dagger component that injects PersonalCenterContainerFragment,
 * drawing bindings from PersonalCenterContainerModule and from an AppComponent it depends on.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = PersonalCenterContainerModule.class,
        dependencies = AppComponent.class
)
public interface PersonalCenterContainerComponent extends InjectComponent<PersonalCenterContainerFragment> {
}
