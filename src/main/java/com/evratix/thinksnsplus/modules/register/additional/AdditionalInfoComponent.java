/*
 * Dagger component for the additional-info screen, fragment-scoped, built from
 * AdditionalInfoModule on top of the app-wide AppComponent, and injecting AddtionalInfoActivity.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = AdditionalInfoModule.class, dependencies = AppComponent.class)
public interface AdditionalInfoComponent extends InjectComponent<AddtionalInfoActivity> {}
