/*
 * Declares the injector for SearchHistoryFragment. It takes its module from SearchHistoryModule
 * and everything else from AppComponent, with one graph per fragment scope.
 */
package com.evratix.thinksnsplus.modules.search.history;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SearchHistoryModule.class, dependencies = AppComponent.class)
public interface SearchHistoryComponent extends InjectComponent<SearchHistoryFragment> {
}
