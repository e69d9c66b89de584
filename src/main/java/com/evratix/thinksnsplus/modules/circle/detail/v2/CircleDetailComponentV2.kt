/*
 * Fragment-scoped Dagger component that injects CircleDetailActivityV2 using AppComponent bindings
 * plus the view supplied by CircleDetailModuleV2.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [CircleDetailModuleV2::class])
interface CircleDetailComponentV2: InjectComponent<CircleDetailActivityV2>{

}
