/*
 * Dagger component for the invited-users screen: it takes InvitedUsersModule and the app-wide
 * AppComponent, and injects an InvitedUsersFragment.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {InvitedUsersModule.class}, dependencies = {AppComponent.class})
public interface InvitedUsersComponent extends InjectComponent<InvitedUsersFragment> {
}
