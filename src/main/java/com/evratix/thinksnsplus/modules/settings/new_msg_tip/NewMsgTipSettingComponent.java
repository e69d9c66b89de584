/*
 * Dagger component for the alert settings screen, built from the settings module and the app-wide
 * component; it injects the settings activity.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = NewMsgTipSettingModule.class, dependencies = AppComponent.class)
public interface NewMsgTipSettingComponent extends InjectComponent<NewMsgTipSettingActivity> {
}
