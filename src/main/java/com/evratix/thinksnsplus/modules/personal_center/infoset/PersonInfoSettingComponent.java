/*
 * Declares the Dagger component for the person-info-setting screen, fed by PersonInfoSettingModule
 * and the app-wide AppComponent, and used to inject a PersonInfoSettingActivity.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = PersonInfoSettingModule.class, dependencies = AppComponent.class)
public interface PersonInfoSettingComponent extends InjectComponent<PersonInfoSettingActivity>{

}
