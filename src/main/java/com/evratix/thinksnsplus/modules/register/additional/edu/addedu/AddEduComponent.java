/*
 * Declares the add-education injector. It is fragment-scoped, takes its bindings from the screen
 * module, and takes the rest from the app component.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
    modules = {AddEduModule.class},
    dependencies = {AppComponent.class}
)
public interface AddEduComponent extends InjectComponent<AddEduActivity> {}
