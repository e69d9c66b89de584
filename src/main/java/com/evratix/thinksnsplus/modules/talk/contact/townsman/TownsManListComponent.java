package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Fragment-scoped Dagger component that depends on the app component, uses the townsman list
 * module, and gets its inject method from InjectComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = TownsManListModule.class)
public interface TownsManListComponent extends InjectComponent<TownsManListFragment> {
}
