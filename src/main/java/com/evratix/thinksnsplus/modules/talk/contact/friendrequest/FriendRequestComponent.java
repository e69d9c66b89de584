package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = FriendRequestModule.class, dependencies = AppComponent.class)
public interface FriendRequestComponent extends InjectComponent<FriendRequestFragment> {
}
