/*
 * Dagger component, scoped per fragment, that draws on the app-wide component plus
 * RecommendListModule to inject RecommendListFragment's fields.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(RecommendListModule::class)], dependencies = [(AppComponent::class)])

interface RecommendListComponent: InjectComponent<RecommendListFragment>
