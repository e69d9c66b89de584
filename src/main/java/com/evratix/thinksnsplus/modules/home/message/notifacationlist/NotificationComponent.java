/*
 * Dagger component, scoped per fragment, that uses the app component and NotificationModule to
 * inject NotificationActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = NotificationModule.class)
public interface NotificationComponent extends InjectComponent<NotificationActivity> {
}
