/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent, uses ShareModule and
 * HomeCircleListPresenterModule, and injects CircleListFragment through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.home.circle.list;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {ShareModule.class, HomeCircleListPresenterModule.class}, dependencies = AppComponent.class)
public interface HomeCircleListComponent extends InjectComponent<CircleListFragment> {

}
