/*
 * Injects MessageLikeActivity with the bindings of MessageLikeModule and those exported by
 * AppComponent, under the FragmentScoped scope.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageLikeModule.class)
public interface MessageLikeComponent extends InjectComponent<MessageLikeActivity> {
}
