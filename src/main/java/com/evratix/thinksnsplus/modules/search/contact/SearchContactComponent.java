/*
 * Declares the injector for SearchContactFragment. It takes the view from SearchContactModule and
 * everything else from AppComponent, with one graph per fragment scope.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SearchContactModule.class, dependencies = AppComponent.class)
public interface SearchContactComponent extends InjectComponent<SearchContactFragment> {
}
