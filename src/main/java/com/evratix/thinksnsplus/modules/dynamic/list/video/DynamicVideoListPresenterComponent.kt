/*
 * Fragment-scoped Dagger component that combines DynamicVideoListModule with bindings exposed by
 * AppComponent, injecting the fragment through InjectComponent and the activity through its own
 * inject method.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [DynamicVideoListModule::class], dependencies = [AppComponent::class])
interface DynamicVideoListPresenterComponent : InjectComponent<DynamicVideoListFragment> {
    fun inject(injectData: DynamicVideoListActivity)
}
