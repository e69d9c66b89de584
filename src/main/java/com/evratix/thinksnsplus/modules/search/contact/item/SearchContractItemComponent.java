/*
 * Declares the injector for SearchContractItemActivity. It takes the view from
 * SearchContractItemModule and everything else from AppComponent.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SearchContractItemModule.class, dependencies = AppComponent.class)
public interface SearchContractItemComponent extends InjectComponent<SearchContractItemActivity> {
}
